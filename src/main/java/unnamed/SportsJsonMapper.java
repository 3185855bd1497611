/*
 * Provides one Invokable whose behavior depends entirely on a mode byte fixed at construction:
 * transform switches on it and runs one of many small, unrelated conversions. The two largest
 * cases are streaming JsonReader parsers. Mode 12 builds at most one RaceEvent from an events
 * feed, and mode 13 gathers teams from a sports, leagues and teams tree. The other modes pack or
 * unpack offsets, build string keys, return constants, or pass the argument to every AppState
 * listener. Any Throwable, including checked IOException from the reader, leaves transform
 * unchanged through sneakyThrow.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

/**
 * Two instances with different modes share no behavior, so the mode chosen at construction is the
 * only thing that selects which conversion transform performs.
 */
public class SportsJsonMapper implements Invokable {
    /**
     * Set once in a constructor and never changed; any value without its own case falls through to
     * the default branch, which expects an ActionScope.
     */
    public final byte mode;

    /**
     * Always sets mode to 28, so an instance built here answers Boolean.TRUE for every
     * FilterEntry; the host argument has no effect on the result.
     */
    public SportsJsonMapper(PredicateHost host) {
        this.mode = (byte) 28;
    }

    @Override // unnamed.Invokable
    public final Object invoke(Object result) {
        // Wraps every case so that any Throwable, checked or not, is rethrown as is rather than
        // wrapped; this is how an IOException from the JsonReader cases escapes a method that
        // declares no checked exceptions.
        try {
            switch (this.mode) {
                // Cases that cast and then return a constant still require an argument of the cast
                // type; any other type throws ClassCastException.
                case 0: {
                    ActionScope invalidate = (ActionScope) result;
                    // Returns the shared Unit.INSTANCE, as cases 5, 15, 16, 18 and the default
                    // branch also do after their casts.
                    return Unit.INSTANCE;
                }
                case 1: {
                    Component target = (Component) result;
                    // Narrows a Component to ChildComponent and returns null instead of throwing
                    // when it is another kind; a null argument also gives null, because instanceof
                    // is false for null.
                    return target instanceof ChildComponent ? (ChildComponent) target : null;
                }
                // Identity: the argument comes back unchanged, as in case 14.
                case 2:
                    return result;
                case 3: {
                    String name = (String) result;
                    // Returns the same constant SQL condition, with one ? placeholder, whatever
                    // String is passed; the String itself does not appear in the text.
                    return "LOWER(name) LIKE ?";
                }
                case 4:
                    // Delegates directly to Equality.resolve with the argument as is.
                    return Equality.resolve(result);
                case 5: {
                    ActionScope oldRow = (ActionScope) result;
                    return Unit.INSTANCE;
                }
                case 6: {
                    FormatterState state = (FormatterState) result;
                    // Creates a new LongHolder starting at 0 on every call, so two calls never
                    // share a holder.
                    return new LongHolder(0L);
                }
                case 7: {
                    FormatterState row = (FormatterState) result;
                    // Returns the FormatterState itself once the cast has succeeded.
                    return row;
                }
                case 8: {
                    // Unpacks the two float halves of the packed long into a vector.
                    PackedOffset offset = (PackedOffset) result;
                    // The high 32 bits become v1 and the low 32 bits become v2. Each half is read
                    // as raw float bits, not as an integer value, so a high word equal to
                    // Float.floatToRawIntBits(2.5f) gives v1 = 2.5.
                    return new AnimationVector2(Float.intBitsToFloat((int) (offset.packedValue >> 32)),
                            Float.intBitsToFloat((int) (offset.packedValue & 0xffffffffL)));
                }
                case 9: {
                    AnimationVector2 vector = (AnimationVector2) result;
                    // Works in the direction opposite to case 8: it hands v1 and v2 to
                    // Packing.packFloats and wraps the resulting long in a new PackedOffset.
                    long packed = Packing.packFloats(vector.v1, vector.v2);
                    return new PackedOffset(packed);
                }
                case 10: {
                    TransitionSegment segment = (TransitionSegment) result;
                    // Every segment gets a spring from UiHelpers.defaultSpring with the same fixed
                    // arguments; the segment's contents are not read.
                    return UiHelpers.defaultSpring(0.0f, null, 7);
                }
                case 11: {
                    TransitionSegment segment = (TransitionSegment) result;
                    // Returns the shared SharedDefaults.fallbackSpec instance for every
                    // segment.
                    return SharedDefaults.fallbackSpec;
                }
                case 12: {
                    // PRE is the state a competition keeps unless its status.type.state reads "in"
                    // or "post".
                    MatchStatus defaultState = MatchStatus.PRE;
                    JsonReader jsonReader = (JsonReader) result;
                    // Stays null unless an event with at least one competition is found. Null is
                    // therefore the result for a non-object root, a missing or empty events array,
                    // or events that have no competitions.
                    RaceEvent event = null;
                    // Every field name not handled below, and every value that is not the expected
                    // object or array, is consumed with skipValue. This keeps the reader aligned
                    // on the next name at every nesting level.
                    if (jsonReader.peek() != JsonToken.BEGIN_OBJECT) {
                        jsonReader.skipValue();
                    } else {
                        jsonReader.beginObject();
                        while (jsonReader.hasNext()) {
                            String nextName = jsonReader.nextName();
                            if (nextName.equals("events")) {
                                if (jsonReader.peek() != JsonToken.BEGIN_ARRAY) {
                                    jsonReader.skipValue();
                                } else {
                                    jsonReader.beginArray();
                                    while (jsonReader.hasNext()) {
                                        // A new list is created for each event and is handed to
                                        // RaceEvent only if it ends up non-empty.
                                        ArrayList competitions = new ArrayList();
                                        // An event with no name field keeps this initial value.
                                        String eventName = "";
                                        if (jsonReader.peek() != JsonToken.BEGIN_OBJECT) {
                                            jsonReader.skipValue();
                                        } else {
                                            jsonReader.beginObject();
                                            while (jsonReader.hasNext()) {
                                                String nextName2 = jsonReader.nextName();
                                                if (nextName2.equals("name")) {
                                                    eventName = MiscUtils.readString(jsonReader);
                                                } else if (nextName2.equals("competitions")) {
                                                    if (jsonReader.peek() != JsonToken.BEGIN_ARRAY) {
                                                        jsonReader.skipValue();
                                                    } else {
                                                        jsonReader.beginArray();
                                                        while (jsonReader.hasNext()) {
                                                            // These per-competition accumulators are reset for
                                                            // every array element, so a competition missing a
                                                            // field never inherits the previous competition's
                                                            // value. The defaults are state PRE, period 0, date
                                                            // 0 and the initial abbreviation text.
                                                            ArrayList competitors = new ArrayList();
                                                            MatchStatus state = defaultState;
                                                            int period = 0;
                                                            long date = 0L;
                                                            String parseString = "";
                                                            if (jsonReader.peek() != JsonToken.BEGIN_OBJECT) {
                                                                jsonReader.skipValue();
                                                            } else {
                                                                jsonReader.beginObject();
                                                                while (jsonReader.hasNext()) {
                                                                    String nextName3 = jsonReader.nextName();
                                                                    // Each case must consume exactly one value for its
                                                                    // name, including the matching endObject or
                                                                    // endArray. Otherwise the surrounding hasNext loop
                                                                    // would read the wrong token.
                                                                    switch (nextName3) {
                                                                        case "competitors":
                                                                            if (jsonReader.peek() != JsonToken.BEGIN_ARRAY) {
                                                                                jsonReader.skipValue();
                                                                                break;
                                                                            } else {
                                                                                jsonReader.beginArray();
                                                                                while (jsonReader.hasNext()) {
                                                                                    // A competitor is kept only if athlete.displayName
                                                                                    // ends up non-empty; its order defaults to 0.
                                                                                    String displayName = "";
                                                                                    Integer num;
                                                                                    if (jsonReader.peek() != JsonToken.BEGIN_OBJECT) {
                                                                                        jsonReader.skipValue();
                                                                                        // A non-object competitor is skipped, and because
                                                                                        // displayName stays empty, nothing is added for it
                                                                                        // below.
                                                                                        num = 0;
                                                                                    } else {
                                                                                        jsonReader.beginObject();
                                                                                        num = 0;
                                                                                        while (jsonReader.hasNext()) {
                                                                                            String nextName4 = jsonReader.nextName();
                                                                                            if (nextName4.equals("order")) {
                                                                                                String orderText = MiscUtils.readString(jsonReader);
                                                                                                // When Strings.toIntOrNull yields null, num falls
                                                                                                // back to 0, so a competitor never carries a null
                                                                                                // order.
                                                                                                Integer parsedOrder = Strings.toIntOrNull(orderText);
                                                                                                num = parsedOrder;
                                                                                                if (parsedOrder == null) {
                                                                                                    num = 0;
                                                                                                }
                                                                                            } else if (nextName4.equals("athlete")) {
                                                                                                if (jsonReader.peek() != JsonToken.BEGIN_OBJECT) {
                                                                                                    jsonReader.skipValue();
                                                                                                } else {
                                                                                                    jsonReader.beginObject();
                                                                                                    while (jsonReader.hasNext()) {
                                                                                                        String nextName5 = jsonReader.nextName();
                                                                                                        if (nextName5.equals("displayName")) {
                                                                                                            displayName = MiscUtils.readString(jsonReader);
                                                                                                        } else {
                                                                                                            jsonReader.skipValue();
                                                                                                        }
                                                                                                    }
                                                                                                    jsonReader.endObject();
                                                                                                }
                                                                                            } else {
                                                                                                jsonReader.skipValue();
                                                                                            }
                                                                                        }
                                                                                        jsonReader.endObject();
                                                                                    }
                                                                                    // The check and the pair creation run once per
                                                                                    // competitor element, after its object is fully
                                                                                    // consumed, so the order of "order" and "athlete"
                                                                                    // inside the object does not matter.
                                                                                    if (displayName.length() > 0) {
                                                                                        competitors.add(new Pair2(num, displayName));
                                                                                    }
                                                                                }
                                                                                jsonReader.endArray();
                                                                                break;
                                                                            }
                                                                        case "date":
                                                                            ThreadLocal threadLocal = ScoreboardParsing.parserFormat;
                                                                            // Passes the date text to ScoreboardParsing.parseTimestamp; a
                                                                            // competition without a date field keeps 0L.
                                                                            date = ScoreboardParsing.parseTimestamp(MiscUtils.readString(jsonReader));
                                                                            break;
                                                                        case "status":
                                                                            if (jsonReader.peek() != JsonToken.BEGIN_OBJECT) {
                                                                                jsonReader.skipValue();
                                                                                break;
                                                                            } else {
                                                                                jsonReader.beginObject();
                                                                                while (jsonReader.hasNext()) {
                                                                                    String nextName6 = jsonReader.nextName();
                                                                                    if (nextName6.equals("period")) {
                                                                                        String periodText = MiscUtils.readString(jsonReader);
                                                                                        Integer parsedPeriod = Strings.toIntOrNull(periodText);
                                                                                        // Period text that does not parse leaves period at 0
                                                                                        // rather than failing the parse.
                                                                                        period = parsedPeriod == null ? 0 : parsedPeriod.intValue();
                                                                                    } else if (nextName6.equals("type")) {
                                                                                        if (jsonReader.peek() != JsonToken.BEGIN_OBJECT) {
                                                                                            jsonReader.skipValue();
                                                                                        } else {
                                                                                            jsonReader.beginObject();
                                                                                            while (jsonReader.hasNext()) {
                                                                                                String nextName7 = jsonReader.nextName();
                                                                                                if (nextName7.equals("state")) {
                                                                                                    String stateText = MiscUtils.readString(jsonReader);
                                                                                                    // "in" gives LIVE and "post" gives POST. Any other
                                                                                                    // text, including a later value after an earlier
                                                                                                    // "in", sets the state back to PRE.
                                                                                                    state = Equality.areEqual(stateText, "in") ? MatchStatus.LIVE : Equality.areEqual(stateText, "post") ? MatchStatus.POST : defaultState;
                                                                                                } else {
                                                                                                    jsonReader.skipValue();
                                                                                                }
                                                                                            }
                                                                                            jsonReader.endObject();
                                                                                        }
                                                                                    } else {
                                                                                        jsonReader.skipValue();
                                                                                    }
                                                                                }
                                                                                jsonReader.endObject();
                                                                                break;
                                                                            }
                                                                        case "type":
                                                                            if (jsonReader.peek() != JsonToken.BEGIN_OBJECT) {
                                                                                jsonReader.skipValue();
                                                                                break;
                                                                            } else {
                                                                                jsonReader.beginObject();
                                                                                while (jsonReader.hasNext()) {
                                                                                    String nextName8 = jsonReader.nextName();
                                                                                    if (nextName8.equals("abbreviation")) {
                                                                                        // This "type" is the competition's own field,
                                                                                        // separate from status.type above; its abbreviation
                                                                                        // becomes the first RaceSession argument.
                                                                                        parseString = MiscUtils.readString(jsonReader);
                                                                                    } else {
                                                                                        jsonReader.skipValue();
                                                                                    }
                                                                                }
                                                                                jsonReader.endObject();
                                                                                break;
                                                                            }
                                                                        default:
                                                                            jsonReader.skipValue();
                                                                            break;
                                                                    }
                                                                }
                                                                jsonReader.endObject();
                                                            }
                                                            // Orders the (order, displayName) pairs with a
                                                            // ModeComparator in mode 9 and then keeps only the
                                                            // names. RaceSession therefore receives a plain name
                                                            // list in that comparator's order.
                                                            Iterable sortedCompetitors = CollectionsKt.sortedWith(competitors, new ModeComparator((byte) 9));
                                                            ArrayList names = new ArrayList(IterableSizes.capacityOf(sortedCompetitors));
                                                            Iterator it = sortedCompetitors.iterator();
                                                            while (it.hasNext()) {
                                                                names.add((String) ((Pair2) it.next()).second);
                                                            }
                                                            // A RaceSession is added for every element of the
                                                            // competitions array, even a skipped non-object one.
                                                            // Such an element produces a RaceSession with only
                                                            // the defaults and an empty name list, which is
                                                            // still enough to make the event qualify.
                                                            competitions.add(new RaceSession(parseString, state, period, date, names));
                                                        }
                                                        jsonReader.endArray();
                                                    }
                                                } else {
                                                    jsonReader.skipValue();
                                                }
                                            }
                                            jsonReader.endObject();
                                        }
                                        // Only the first event that has competitions is kept.
                                        if (event == null && (!competitions.isEmpty())) {
                                            // Later events are still parsed so the reader stays in
                                            // step, but they are discarded once event is set. For
                                            // example, events
                                            // [{name:"A",competitions:[]},{name:"B",competitions:[{}]}]
                                            // yields an event named "B".
                                            event = new RaceEvent(eventName, competitions);
                                        }
                                    }
                                    jsonReader.endArray();
                                }
                            } else {
                                jsonReader.skipValue();
                            }
                        }
                        jsonReader.endObject();
                    }
                    // The reader has consumed the whole root value whether or not an event was
                    // found.
                    return event;
                }
                case 13: {
                    JsonReader jsonReader = (JsonReader) result;
                    // Collects every team from every league of every sport into one flat list; a
                    // root that is not an object is skipped and yields an empty list.
                    ArrayList teams = new ArrayList();
                    if (jsonReader.peek() != JsonToken.BEGIN_OBJECT) {
                        jsonReader.skipValue();
                    } else {
                        jsonReader.beginObject();
                        while (jsonReader.hasNext()) {
                            String nextName9 = jsonReader.nextName();
                            if (nextName9.equals("sports")) {
                                if (jsonReader.peek() != JsonToken.BEGIN_ARRAY) {
                                    jsonReader.skipValue();
                                } else {
                                    jsonReader.beginArray();
                                    while (jsonReader.hasNext()) {
                                        if (jsonReader.peek() != JsonToken.BEGIN_OBJECT) {
                                            jsonReader.skipValue();
                                        } else {
                                            jsonReader.beginObject();
                                            while (jsonReader.hasNext()) {
                                                String nextName10 = jsonReader.nextName();
                                                if (nextName10.equals("leagues")) {
                                                    if (jsonReader.peek() != JsonToken.BEGIN_ARRAY) {
                                                        jsonReader.skipValue();
                                                    } else {
                                                        jsonReader.beginArray();
                                                        while (jsonReader.hasNext()) {
                                                            if (jsonReader.peek() != JsonToken.BEGIN_OBJECT) {
                                                                jsonReader.skipValue();
                                                            } else {
                                                                jsonReader.beginObject();
                                                                while (jsonReader.hasNext()) {
                                                                    String nextName11 = jsonReader.nextName();
                                                                    if (nextName11.equals("teams")) {
                                                                        if (jsonReader.peek() != JsonToken.BEGIN_ARRAY) {
                                                                            jsonReader.skipValue();
                                                                        } else {
                                                                            jsonReader.beginArray();
                                                                            while (jsonReader.hasNext()) {
                                                                                if (jsonReader.peek() != JsonToken.BEGIN_OBJECT) {
                                                                                    jsonReader.skipValue();
                                                                                } else {
                                                                                    jsonReader.beginObject();
                                                                                    while (jsonReader.hasNext()) {
                                                                                        String nextName12 = jsonReader.nextName();
                                                                                        if (nextName12.equals("team")) {
                                                                                            ThreadLocal threadLocal = ScoreboardParsing.dateFormat;
                                                                                            // ScoreboardParsing.readTeam must consume exactly the team
                                                                                            // value. An entry without a team field contributes
                                                                                            // nothing, and an entry with several team fields
                                                                                            // contributes each of them.
                                                                                            teams.add(ScoreboardParsing.readTeam(jsonReader));
                                                                                        } else {
                                                                                            jsonReader.skipValue();
                                                                                        }
                                                                                    }
                                                                                    jsonReader.endObject();
                                                                                }
                                                                            }
                                                                            jsonReader.endArray();
                                                                        }
                                                                    } else {
                                                                        jsonReader.skipValue();
                                                                    }
                                                                }
                                                                jsonReader.endObject();
                                                            }
                                                        }
                                                        jsonReader.endArray();
                                                    }
                                                } else {
                                                    jsonReader.skipValue();
                                                }
                                            }
                                            jsonReader.endObject();
                                        }
                                    }
                                    jsonReader.endArray();
                                }
                            } else {
                                jsonReader.skipValue();
                            }
                        }
                        jsonReader.endObject();
                    }
                    // Sorts the combined list with a ModeComparator in mode 10 before returning,
                    // so the result follows that comparator rather than the order in the feed.
                    return CollectionsKt.sortedWith(teams, new ModeComparator((byte) 10));
                }
                case 14:
                    // Identity, like case 2.
                    return result;
                // Cases 15 and 16 accept a Settings and return Unit without any further work.
                case 15: {
                    AppConfig.Settings appSettings = (AppConfig.Settings) result;
                    return Unit.INSTANCE;
                }
                case 16: {
                    AppConfig.Settings appSettings2 = (AppConfig.Settings) result;
                    return Unit.INSTANCE;
                }
                case 17:
                    // Holding AppState.lock while calling every listener in list order means these
                    // calls run one at a time relative to other code that synchronizes on the same
                    // lock.
                    synchronized (AppState.lock) {
                        List listeners = AppState.listeners;
                        // The size is read once before the loop, so a listener appended during
                        // this pass is not called until a later pass.
                        int size = listeners.size();
                        for (int i = 0; i < size; i++) {
                            ((Invokable) listeners.get(i)).invoke(result);
                        }
                    }
                    return Unit.INSTANCE;
                case 18: {
                    DrawTarget source = (DrawTarget) result;
                    return Unit.INSTANCE;
                }
                case 19:
                    // Applies DrawTarget.applyDefaults to the target with three zero longs and the
                    // fixed final argument, then returns Unit.
                    DrawTarget.applyDefaults((DrawTarget) result, 0L, 0L, 0L, 126);
                    return Unit.INSTANCE;
                // Unboxes the Integer, so a null argument throws NullPointerException, and then
                // returns 0 whatever the value was; case 21 does the same with a Long.
                case 20: {
                    ((Integer) result).intValue();
                    List list = GroupEditorScreens.tabNames;
                    return 0;
                }
                case 21:
                    ((Long) result).longValue();
                    return 0;
                // Cases 22 to 27 build string keys by adding a distinct prefix to an item's key or
                // id, so one item gives a different string in each case. For example, a
                // MediaItem with id 7 becomes "sr7" in case 24 and "mv7" in case 26.
                case 22: {
                    ResumePoint row2 = (ResumePoint) result;
                    // Uses the key of the point's item, not a key of the ResumePoint itself.
                    return "cw".concat(DatabaseSyncKt.keyOf(row2.item));
                }
                case 23: {
                    MediaItem row3 = (MediaItem) result;
                    return "rw".concat(DatabaseSyncKt.keyOf(row3));
                }
                case 24: {
                    MediaItem row4 = (MediaItem) result;
                    return "sr" + row4.id;
                }
                case 25: {
                    MediaItem row5 = (MediaItem) result;
                    return "fav".concat(DatabaseSyncKt.keyOf(row5));
                }
                case 26: {
                    MediaItem row6 = (MediaItem) result;
                    return "mv" + row6.id;
                }
                case 27: {
                    Match row7 = (Match) result;
                    // Joins "sp" and the sport id through Intrinsics.stringPlus.
                    return kotlin.jvm.internal.Intrinsics.stringPlus("sp", row7.id);
                }
                case 28: {
                    FilterEntry entry = (FilterEntry) result;
                    // Every instance built by the PredicateHost constructor takes this case.
                    return Boolean.TRUE;
                }
                default: {
                    // Any mode without its own case, such as 29 or a negative byte, lands here and
                    // requires an ActionScope.
                    ActionScope scope = (ActionScope) result;
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword only lets the compiler see
            // that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Values 0 to 28 select their own cases; any other byte uses the default branch.
     */
    public SportsJsonMapper(byte b) {
        this.mode = b;
    }

    // Rethrows checked exceptions (such as IOException from JsonReader) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased at run time, so the original Throwable is
        // thrown with its own class and stack trace.
        throw (T) thrown;
    }
}
