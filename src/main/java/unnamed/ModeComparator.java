/*
 * An ordering chosen by mode: 9 orders (running order, driver) pairs by their order, as
 * SportsJsonMapper's race reader lists drivers; 10 orders a league's teams by name; 13 orders backups
 * (FileSource) newest first, as the restore dialog lists them.
 */
package unnamed;

import java.util.Comparator;

public class ModeComparator implements Comparator {
    private final byte mode;

    public ModeComparator(byte mode) {
        this.mode = mode;
    }

    @Override
    public int compare(Object first, Object second) {
        if (mode == 13) {
            return Long.compare(((FileSource) second).timestamp, ((FileSource) first).timestamp);
        }
        if (mode == 9) {
            return ((Integer) ((Pair2) first).first).compareTo((Integer) ((Pair2) second).first);
        }
        return ((TeamInfo) first).name.compareTo(((TeamInfo) second).name);
    }
}
