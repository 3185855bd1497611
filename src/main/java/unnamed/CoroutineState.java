/*
 * Holds the saved locals and progress of a suspended RemoteServer.listChannels call so that call
 * can pick up where it stopped. The spilled fields keep values alive across the suspension, and
 * invokeSuspend re-enters listChannels with this same object, which shares all of that state.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONObject;

/** Saved state of a suspended {@code RemoteServer.listChannels} call. */
public final class CoroutineState extends ContinuationBase {
    public long spilledLong;
    public Object result;
    public int flags;
    public Object spilledObject;
    public Set spilledSet;
    public ArrayList spilledList;
    public Iterator iterator;
    public RemoteRecord spilledRecord;
    public String spilledString;
    public JSONObject spilledJson;
    public JSONObject spilledJson2;
    public String spilledString2;
    public ArrayList spilledList2;
    public int spilledInt;
    public int spilledInt2;
    public int spilledInt3;
    public int spilledInt4;
    public final RemoteServer server;

    public CoroutineState(RemoteServer server, kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        this.server = server;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        // The outcome is stored before re-entry so that listChannels can read it from result.
        // Passing null as the first argument and this state as the second makes listChannels
        // continue from the saved fields instead of starting over.
        this.result = outcome;
        // Sign bit marks the call as being resumed.
        this.flags |= 0x80000000;
        return this.server.listChannels(null, this);
    }
}
