/*
 * Coroutine body shared by six tasks, with kind choosing what invokeSuspend does and how create
 * copies the task. invoke always builds a fresh copy through create and runs it. The copy keeps
 * first and second, and receiver picks up the CoroutineScope that invoke passes in. The tasks
 * launch child coroutines, reset playback-related screen state, load sports teams into a cache, or
 * query a media server. Network failures become empty results instead of exceptions.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineTask extends SuspendLambda implements SuspendFunction2 {
    public final byte kind;
    /**
     * Holds the CoroutineScope once create has run, except for kind 1, where it keeps the
     * BindingStore given to the constructor.
     */
    public Object receiver;

    public final Object first;

    public final Object second;

    /**
     * Builds the kind 1 task: the store goes to receiver, the view model to first and the playback
     * state to second.
     */
    public CoroutineTask(BindingStore store, MainViewModel viewModel, MutableState playbackState, Continuation continuation) {
        super(2, continuation);
        this.kind = 1;
        this.receiver = store;
        this.first = viewModel;
        this.second = playbackState;
    }

    /**
     * Stores its arguments in reverse order: the context goes to first and the object goes to
     * second.
     */
    public CoroutineTask(Object second, TaskContext context, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.second = second;
        this.first = context;
    }

    /**
     * General constructor used for kinds 0, 2 and 5; it stores its arguments in the order given.
     */
    public CoroutineTask(Object first, Object second, Continuation continuation, byte b) {
        super(2, continuation);
        this.kind = b;
        this.first = first;
        this.second = second;
    }

    /**
     * Kinds 1 and 3 return Unit whatever the body returns. The others return the body's value,
     * such as the last launched Job or a fetched list.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        CoroutineScope scope = (CoroutineScope) p1;
        Continuation continuation = (Continuation) p2;
        switch (kind) {
            case 0:
                return ((CoroutineTask) this.create(continuation, scope)).invokeSuspend(unit);
            case 1:
                ((CoroutineTask) this.create(continuation, scope)).invokeSuspend(unit);
                return unit;
            case 2:
                return ((CoroutineTask) this.create(continuation, scope)).invokeSuspend(unit);
            case 3:
                ((CoroutineTask) this.create(continuation, scope)).invokeSuspend(unit);
                return unit;
            case 4:
                return ((CoroutineTask) this.create(continuation, scope)).invokeSuspend(unit);
            case 5:
            default:
                return ((CoroutineTask) this.create(continuation, scope)).invokeSuspend(unit);
        }
    }

    /**
     * Makes a per-run copy of this task, casting first and second back to the types its kind
     * expects. receiver is set to value, which is the scope passed in by invoke.
     */
    @Override
    public final Continuation create(Continuation continuation, Object value) {
        byte kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                CoroutineTask task = new CoroutineTask((TaskContext) first, (SessionToken) second, continuation, (byte) 0);
                task.receiver = value;
                return task;
            }
            // Kind 1 copies receiver instead of storing the scope, because its body reads the
            // BindingStore from there.
            case 1:
                return new CoroutineTask((BindingStore) this.receiver, (MainViewModel) first, (MutableState) second, continuation);
            case 2: {
                CoroutineTask task = new CoroutineTask((League) first, (TeamSource) second, continuation, (byte) 2);
                task.receiver = value;
                return task;
            }
            case 3: {
                // Kinds 3 and 4 pass second before first because that constructor swaps them back.
                CoroutineTask task = new CoroutineTask((NodeSource) second, (TaskContext) first, continuation, (byte) 3);
                task.receiver = value;
                return task;
            }
            case 4: {
                CoroutineTask task = new CoroutineTask((PlayerStore) second, (TaskContext) first, continuation, (byte) 4);
                task.receiver = value;
                return task;
            }
            case 5:
            default: {
                CoroutineTask task = new CoroutineTask((SeriesItem) first, (String) second, continuation, (byte) 5);
                task.receiver = value;
                return task;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                CoroutineScope scope = (CoroutineScope) this.receiver;
                RuntimeHelpers.throwOnFailure(result);
                TaskContext context = (TaskContext) first;
                SessionToken token = (SessionToken) second;
                // Starts two child tasks in the scope over the same context and token, and returns
                // the Job of the second one.
                Builders.launch(scope, null, new ChannelItemTask(context, token, null, (byte) 1), 1);
                return Builders.launch(scope, null, new ChannelItemTask(context, token, null, (byte) 2), 1);
            }
            case 1: {
                MainViewModel viewModel = (MainViewModel) first;
                RuntimeHelpers.throwOnFailure(result);
                // Runs only while playback is still pending. It moves the event bus to idle unless
                // it is already idle, closes a ViewStateAction screen and switches to HOME mode.
                if ((PlaybackState) ((MutableState) second).getValue() instanceof PlaybackPending) {
                    EventBus events = ((BindingStore) this.receiver).session().events;
                    if (!(events.getValue() instanceof Idle)) {
                        events.post(null, IdleEvent.INSTANCE);
                    }

                    ViewStateAction action = null;
                    Overlay screen = viewModel.currentScreen();
                    if (screen instanceof ViewStateAction) {
                        action = (ViewStateAction) screen;
                    }

                    // Read before closeScreen runs, so the flag comes from the screen that is
                    // about to be closed; when it is set, a HomeAction is queued after the switch.
                    boolean reopen = action != null && action.restore;

                    if (viewModel.currentScreen() instanceof ViewStateAction) {
                        viewModel.closeScreen();
                    }

                    Screen mode = Screen.HOME;
                    viewModel.mode.setValue(mode);
                    if (reopen) {
                        HomeAction homeAction = new HomeAction(1);
                        viewModel.pendingDialogs.add(homeAction);
                    }
                }

                return unit;
            }
            case 2: {
                CoroutineScope scope = (CoroutineScope) this.receiver;
                RuntimeHelpers.throwOnFailure(result);
                League league = (League) first;

                // Any failure in the request or the parsing becomes a Failure and then an empty
                // list, so callers always get a list.
                Object teams;
                try {
                    ThreadLocal local = HttpJson.LOCAL;
                    String url = System.getProperty("prism.sportsFeedUrl", "https://site.api.espn.com/apis/site/v2/sports/") + league.path + "/teams";
                    teams = (List) HttpJson.fetch(url, new SportsJsonMapper((byte) 13));
                } catch (Throwable e) {
                    teams = new Failure(e);
                }

                if (teams instanceof Failure) {
                    teams = EmptyListValue.INSTANCE;
                }

                TeamSource cache = (TeamSource) second;
                Collection collection = (List) teams;
                // Only a non-empty list is cached, so a failed fetch leaves any earlier entry for
                // league.path in place.
                if (!collection.isEmpty()) {
                    cache.teamsByLeague.put(league.path, collection);
                }

                return teams;
            }
            case 3: {
                CoroutineScope scope = (CoroutineScope) this.receiver;
                RuntimeHelpers.throwOnFailure(result);
                NodeSource source = (NodeSource) second;
                PlayerStore store = source.playerStore;
                TaskContext context = (TaskContext) first;
                // A single StoreAction is shared by the two ChannelState child tasks.
                StoreAction storeAction = new StoreAction(store, source, (byte) 17);
                Builders.launch(scope, null, new LaunchedBlock(continuation -> SyncCoroutineKt.SyncCoroutine(context, store, (Continuation) continuation), null, (byte) 0), 1);
                Builders.launch(scope, null, new ChannelState(source, store, context, storeAction, null, (byte) 11), 1);
                Builders.launch(scope, null, new ChannelState(store, context, storeAction, null, (byte) 26), 1);
                return unit;
            }
            case 4: {
                CoroutineScope scope = (CoroutineScope) this.receiver;
                RuntimeHelpers.throwOnFailure(result);
                PlayerStore store = (PlayerStore) second;
                TaskContext context = (TaskContext) first;
                Builders.launch(scope, null, new LaunchedBlock(continuation -> SyncCoroutineKt.SyncCoroutine(context, store, (Continuation) continuation), null, (byte) 1), 1);
                Builders.launch(scope, null, new LaunchedBlock(continuation -> SyncCoroutineKt.SyncObserveCoroutine(context, store, (Continuation) continuation), null, (byte) 2), 1);
                // Returns the Job of the last of the three child tasks.
                return Builders.launch(scope, null, new LaunchedBlock(continuation -> SyncCoroutineKt.SyncCallbackCoroutine(context, store, (Continuation) continuation), null, (byte) 3), 1);
            }
            case 5:
            default: {
                CoroutineScope scope = (CoroutineScope) this.receiver;
                RuntimeHelpers.throwOnFailure(result);
                SeriesItem item = (SeriesItem) first;
                String query = (String) second;

                Object response;
                try {
                    String username = item.username;
                    String password = item.password;
                    // A missing username or password is sent as an empty string.
                    XtreamClient client = new XtreamClient(item.host,
                            username == null ? "" : username,
                            password != null ? password : "",
                            item.output);
                    response = client.fetch(query);
                } catch (Throwable e) {
                    response = new Failure(e);
                }

                // Any thrown error yields EmptyResult.INSTANCE instead of propagating.
                return response instanceof Failure ? EmptyResult.INSTANCE : response;
            }
        }
    }
}
