/*
 * Continuation state for RemoteServer.deletePlaylist: L$0 and label keep its saved progress
 * between suspensions, and result holds the value it was resumed with.
 */
package unnamed;

public final class DeletePlaylistContinuation extends ContinuationBase {
    public String L$0;
    public Object result;
    public int label;
    public final RemoteServer this$0;

    public DeletePlaylistContinuation(RemoteServer remoteServer, kotlin.coroutines.Continuation<Object> continuationBase) {
        super(continuationBase);
        this.this$0 = remoteServer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before calling deletePlaylist again with this continuation
        // and a null first argument, so the call proceeds from the state saved here.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.deletePlaylist(null, this);
    }
}
