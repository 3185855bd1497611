/*
 * Stands in for the common base of the generated holder classes: a holder keeps the value a block
 * computes (value) or the launcher registered for it (launcher), both written and read in place.
 */
package unnamed;

public abstract class BaseModel {
    public Object launcher;
    public Object value;
}
