/*
 * Runs one of 29 small callbacks, picked by the byte kind fixed at construction, against the
 * captured target object and the input passed to invoke. Each branch casts target and input to the
 * types its kind expects and works on state held in those objects, never in the Dispatcher. A
 * caller must pair each kind with matching objects, or the cast fails with ClassCastException. The
 * branches cover self-safe string rendering for collections, maps and edit commands, and starting
 * a pairing server on a local port with a random code. They also cover propagating layout
 * alignment lines, clipped and plain drawing, drag-driven selection scrolling, and a streaming
 * JSON parser that turns a scoreboard payload into a list of Match objects. Side-effect
 * branches return Unit.INSTANCE, and any Throwable, including checked I/O errors from JsonReader,
 * leaves invoke unchanged through sneakyThrow.
 */
package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.os.CancellationSignal;
import android.util.JsonReader;
import android.util.JsonToken;
import android.view.inputmethod.InputConnection;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.security.SecureRandom;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import kotlin.Unit;

/**
 * Shared callback that runs one of several small behaviours, chosen by {@code kind},
 * against the captured {@code target}.
 */
public final class Dispatcher implements Invokable {
    /**
     * Kinds 0 through 28 each have their own case, and every other value, including negative
     * bytes, runs the default GroupScope branch, so a wrong kind fails on a cast rather than being
     * rejected.
     */
    public final byte kind;

    /**
     * The required runtime type depends on kind: MapBase for 1, TvPairingServer for 2,
     * CancellationSignal for 11, and so on. It is never null-checked, and most branches
     * dereference it at once.
     */
    public final Object target;

    public Dispatcher(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public Dispatcher(Object target, Object extra, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    // The bring-into-view state MultiTask's kinds 1 and 2 keep in a Dispatcher: the viewport's
    // size packed as two ints (-1 until the parents are placed), the scroll axis, the queued
    // requests, and whether the focused item is being kept in view.
    public long viewportSize = -1L;
    public cu1 orientation = cu1.Vertical;
    public final RequestQueue bringIntoViewRequests = new RequestQueue();
    public boolean trackingFocus;
    public kotlin.jvm.functions.Function0 focusedRect;

    public long containerSize() {
        return viewportSize;
    }

    /** How far rect must move, as a packed offset, to lie within a container of the given size. */
    public long scrollOffsetFor(Bounds rect, long containerSize, long unused) {
        float distance = orientation == cu1.Vertical
                ? scrollDistance(rect.b, rect.d - rect.b, (float) (int) containerSize)
                : scrollDistance(rect.a, rect.c - rect.a, (float) (int) (containerSize >> 32));
        float x = orientation == cu1.Vertical ? 0f : distance;
        float y = orientation == cu1.Vertical ? distance : 0f;
        return ((long) Float.floatToRawIntBits(x) << 32) | (Float.floatToRawIntBits(y) & 4294967295L);
    }

    /** Whether rect lies within the viewport (size, when bit 0 of defaults is clear) along the scroll axis. */
    public static boolean isFullyVisible(Dispatcher state, Bounds rect, long size, long unused, int defaults) {
        long containerSize = (defaults & 1) != 0 ? state.viewportSize : size;
        long offset = state.scrollOffsetFor(rect, containerSize, 0L);
        return Float.intBitsToFloat((int) (offset >> 32)) == 0f && Float.intBitsToFloat((int) offset) == 0f;
    }

    /** The scroll still needed: to the focused item while it is tracked, else to the newest request, else none. */
    public float scrollDelta(ScrollSpec spec, long unused) {
        Bounds rect = trackingFocus && focusedRect != null ? (Bounds) focusedRect.invoke() : null;
        NodeArray requests = bringIntoViewRequests.requests;
        if (rect == null && requests.size > 0) {
            rect = (Bounds) ((ViewRequest) requests.items[requests.size - 1]).rectProvider.invoke();
        }
        if (rect == null || viewportSize == -1L) {
            return 0f;
        }
        long offset = scrollOffsetFor(rect, viewportSize, 0L);
        return Float.intBitsToFloat((int) (orientation == cu1.Vertical ? offset : offset >> 32));
    }

    /**
     * Compose's default bring-into-view distance: none when the item fits or overflows on both
     * sides, else the smaller move that brings its nearer edge in.
     */
    private static float scrollDistance(float leading, float size, float containerSize) {
        float trailing = leading + size;
        if ((leading >= 0f && trailing <= containerSize) || (leading < 0f && trailing > containerSize)) {
            return 0f;
        }
        return Math.abs(leading) < Math.abs(trailing - containerSize) ? leading : trailing - containerSize;
    }

    /**
     * The result is the branch's value: a String, a DisposableResult, a TraversalAction, a
     * Boolean, a Float, a list, or Unit.INSTANCE when the branch only has side effects. The input
     * may be ignored, as in kinds 9, 19, 28 and the default.
     */
    @Override
    public Object invoke(Object input) {
        // The whole switch sits inside one try, so every exception from every branch, checked or
        // not, goes through sneakyThrow and reaches the caller as the same object with no wrapper.
        try {
            // This one shared Unit value is what every side-effect branch returns, so callers can
            // treat all kinds as functions that yield a value.
            Unit unit = Unit.INSTANCE;

            switch(this.kind) {
                // Kind 0 renders one collection element. An element that is the collection itself,
                // compared by reference, prints as "(this Collection)", so a collection containing
                // itself cannot recurse forever. Any other element, null included, goes through
                // String.valueOf, so null becomes "null".
                case 0 ->
                        { Object d = input; if (d == this.target) return "(this Collection)"; return String.valueOf(d); }

                case 1 -> {
                    // Kind 1 renders one map entry as key=value. Both sides are compared by
                    // reference against the owning map, so a map stored inside itself prints
                    // "(this Map)" and cannot recurse. For example, the entry ("a", 1) gives
                    // "a=1".
                    MapBase this_ = (MapBase)this.target;
                    Map.Entry it = (Map.Entry)input;
                    // The getClass call does nothing except throw NullPointerException when the
                    // entry is null, before getKey is reached.
                    it.getClass();
                    Object key = it.getKey();
                    String keyStr = key == this_ ? "(this Map)" : String.valueOf(key);
                    StringBuilder sb = new StringBuilder(keyStr).append('=');
                    Object value = it.getValue();
                    return sb.append(value == this_ ? "(this Map)" : String.valueOf(value)).toString();
                }

                case 2 -> {
                    // Kind 2 starts the pairing listener the first time an effect runs for this
                    // server. A non-null connectionScope means a listener is already running, so
                    // later calls skip straight to the final return. Every path returns the same
                    // DisposableResult for the server.
                    TvPairingServer uy = (TvPairingServer)this.target;
                    EffectScope effectScope = (EffectScope)input;
                    EventBus events = uy.events;

                    if (uy.connectionScope == null) {
                        PortRange ports = TvPairingServer.ports;
                        // Without a local IP there is nothing to advertise, so PairingUnavailable
                        // is published on the server's event bus and the branch returns before any
                        // socket is opened.
                        String ip = FlowCollectorHelper.localIpAddress();
                        PairingUnavailable error = PairingUnavailable.INSTANCE;

                        if (ip == null) {
                            events.update(null, error);
                            return new DisposableResult(uy, (byte)1);
                        }

                        // Take the first port of the range that can be bound.
                        ServerSocket socketVar;
                        // The port range's iterator is cast to PortIterator so the loop can read
                        // its hasNext field and draw unboxed ints with nextInt.
                        PortIterator it = (PortIterator)TvPairingServer.ports.iterator();
                        do {
                            // Running out of ports leaves socketVar null and breaks out, which
                            // leads to the same PairingUnavailable outcome as a missing IP.
                            if (!it.hasNext) { socketVar = null; break; }
                            int port = it.nextInt();
                            Object r1 = null;
                            try {
                                // A new socket is created for each candidate port. setReuseAddress
                                // is called before bind because it only has effect on an unbound
                                // socket. The backlog of 4 caps pending connections for this
                                // listener.
                                ServerSocket s = new ServerSocket();
                                r1 = s;
                                s.setReuseAddress(true);
                                s.bind(new InetSocketAddress(port), 4);
                            } catch (Throwable e) {
                                // Any failure to create or bind, such as a port already in use, is
                                // caught and recorded as a Failure, so one busy port never aborts
                                // the scan.
                                if (r1 instanceof ServerSocket) {
                                    try { ((ServerSocket) r1).close(); } catch (java.io.IOException ignored) { }
                                }
                                r1 = new Failure(e);
                            }
                            // A Failure maps to null, which keeps the do-while loop going with the
                            // next port. The first socket that binds ends the loop.
                            Object t1 = r1 instanceof Failure ? null : r1;
                            socketVar = (ServerSocket)t1;
                        } while (socketVar == null);

                        // Reached only through the exhausted-iterator break, when no port in the
                        // range could be bound.
                        if (socketVar == null) {
                            events.update(null, error);
                            return new DisposableResult(uy, (byte)1);
                        }
                        // The bound socket is stored on the server object so other code holding it
                        // can reach the listener. The SocketTask launched below also gets its own
                        // reference.
                        uy.serverSocket = socketVar;

                        // Six-character pairing code without easily confused characters.
                        StringBuilder codeBuilder = new StringBuilder();
                        // SecureRandom is used so the six characters cannot be predicted from
                        // earlier codes or from the time.
                        SecureRandom codeRandom = new SecureRandom();
                        for (int i = 0; i < 6; i++) {
                            // The alphabet holds 31 characters: the digits 2 to 9 and the letters
                            // A to Z except I, L and O. nextInt(31) therefore covers every index
                            // from 0 to 30 exactly. Six draws give 31^6 = 887,503,681 possible
                            // codes.
                            String alphabet = "23456789ABCDEFGHJKMNPQRSTUVWXYZ";
                            codeBuilder.append(alphabet.charAt(codeRandom.nextInt(31)));
                        }
                        String pairingCode = codeBuilder.toString();
                        // getLocalPort returns the port actually bound, not the first port of the
                        // range. If the first two ports failed, this is the third port tried.
                        int port = socketVar.getLocalPort();
                        StringBuilder serverInfo = new StringBuilder();
                        // The advertised address has the form ip:port. For example, port 8765
                        // gives the IP followed by ":8765".
                        serverInfo.append(ip).append(":").append(port);
                        String addrStr = serverInfo.toString();

                        PairingAdvertised intro = new PairingAdvertised(addrStr, pairingCode);
                        // PairingAdvertised is published before the accept task starts, so
                        // observers can show the address and code before any client connects.
                        events.update(null, intro);

                        kotlinx.coroutines.CompletableJob job = JobFactory.create();
                        kotlinx.coroutines.CoroutineDispatcher dispatcher = Dispatching.defaultDispatcher;
                        uy.connectionScope = Scopes.create(ComposeUtils2.plus(job, TemplateResolverTest.element));
                        // The SocketTask receives the bound socket, the server and the pairing
                        // code, and runs in the new scope, so it can be stopped through that
                        // scope.
                        CoroutineLauncher.launch(uy.connectionScope, null,
                                new SocketTask(socketVar, uy, pairingCode, null, (byte)1), 3);
                    }

                    // Returned both after a fresh start and when a listener already existed, so
                    // each effect run gets one result.
                    return new DisposableResult(uy, (byte)1);
                }

                case 3 -> {
                    // Kind 3 runs the node's drawBlock with the draw scope and a Context.
                    // contextState wins when it is non-null; otherwise the Context comes from the
                    // composition local read through the node itself.
                    ColorNode this_ = (ColorNode)this.target;
                    DrawingScope drawScope = (DrawingScope)input;
                    Configuration configuration = (Configuration)this_.configurationState.getValue();
                    ComposerScope composer = this_.drawBlock;
                    Context context = (Context)this_.contextState.getValue();
                    Context resolved = context == null
                            ? (Context)UiHelpers.readCompositionLocal(this_, CompositionLocals.localContext)
                            : context;
                    composer.invoke(drawScope, resolved);
                    return unit;
                }

                case 4 -> {
                    // Kind 4 merges the alignment lines of one child node into the owner measured
                    // by this_. A child whose placeOrder equals Integer.MAX_VALUE is skipped
                    // entirely and contributes no lines.
                    Measurable this_ = (Measurable)this.target;
                    Node node = (Node)input;
                    if (node.placeOrder() != Integer.MAX_VALUE) {
                        // Lines marked dirty are recomputed by laying out the child's children
                        // first. When the owner is placing for alignment, the child's own flag is
                        // forced to true for that layout and then set back to its saved value, so
                        // the flag the child had before is kept.
                        if (node.alignmentLines().dirty) {
                            if (this_.owner.isPlacingForAlignment()) {
                                boolean savedGoing = node.isPlacingForAlignment();
                                node.setPlacingForAlignment(true);
                                node.layoutChildren();
                                node.setPlacingForAlignment(savedGoing);
                            } else {
                                node.layoutChildren();
                            }
                        }
                        // Each line the child reports is added at its integer value, measured in
                        // the child's inner coordinator, and this_ is given that coordinator.
                        Iterator iterOuter = ((Map)node.alignmentLines().lines).entrySet().iterator();
                        while (iterOuter.hasNext()) {
                            Map.Entry e = (Map.Entry)iterOuter.next();
                            this_.addAlignmentLine((AlignmentLine)e.getKey(), ((Number)e.getValue()).intValue(), node.innerCoordinator());
                        }
                        // From the child's inner coordinator the loop climbs parent links up to
                        // the owner's inner coordinator. At each intermediate coordinator it adds
                        // every line that coordinator reports, at the position positionOf gives
                        // there. The getClass calls throw when the chain ends in null before
                        // reaching the owner, so the child must sit below the owner.
                        Coordinator parent = node.innerCoordinator().parent;
                        parent.getClass();
                        while (!parent.equals(this_.owner.innerCoordinator())) {
                            Iterator iterInner = this_.linesOf(parent).keySet().iterator();
                            while (iterInner.hasNext()) {
                                AlignmentLine key = (AlignmentLine)iterInner.next();
                                this_.addAlignmentLine(key, this_.positionOf(parent, key), parent);
                            }
                            parent = parent.parent;
                            parent.getClass();
                        }
                    }
                    return unit;
                }

                // Kind 5 reverses the roles of kind 6: here the input is the transformer, and it
                // is applied to the argument held by the target.
                case 5 -> { ArgumentHolder this_ = (ArgumentHolder)this.target; ElementTransformer transformer = (ElementTransformer)input; return transformer.transform(this_.argument); }
                // Kind 6 applies the captured mapper to the value carried by the input item and
                // returns what the mapper returns.
                case 6 -> { Mapper mapper = (Mapper) this.target; Item item = (Item) input; return mapper.map(item.value); }

                case 7 -> {
                    // Kind 7 writes a selectionHandle semantics entry. It describes a Cursor
                    // handle with Middle anchor at the position read from the source when the
                    // callback runs, and the final flag is set to true.
                    TimestampSource source = (TimestampSource)this.target;
                    SemanticsReceiver values = (SemanticsReceiver)input;
                    SemanticsKey key = SemanticsKeys.selectionHandle;
                    long current = source.getPresentationTimeUs();
                    HandleAnchor hAlign = HandleAnchor.Middle;
                    HandleKind vAlign = HandleKind.Cursor;
                    HandleInfo align = new HandleInfo(vAlign, current, hAlign, true);
                    values.set(key, align);
                    return unit;
                }

                case 8 -> {
                    // Kind 8 attaches the input to the captured layout node. The input comes from
                    // the caller, and the layout node is the one captured at construction.
                    LayoutNode outer = (LayoutNode)this.target;
                    AttachTarget inner = (AttachTarget)input;
                    outer.attach(inner);
                    return unit;
                }

                // Kind 9 ignores the effect scope and only wraps the owner in a DisposableResult
                // with variant 5.
                case 9 -> { SheetEffectOwner owner = (SheetEffectOwner)this.target; EffectScope effectScope = (EffectScope)input; return new DisposableResult(owner, (byte)5); }

                case 10 -> {
                    // Kind 10 launches a ScoreboardLambda for the received screen key in the
                    // node's own coroutine scope. Nothing is launched while the node is detached,
                    // so a key delivered at that time is dropped.
                    ModifierNodeBase node = (KeyHandlerNode)this.target;
                    ScreenKey screenKey = (ScreenKey)input;
                    if (node.isAttached) {
                        CoroutineLauncher.launch(node.coroutineScope(), null, new ScoreboardLambda(node, screenKey, null, (byte)5), 3);
                    }
                    return unit;
                }

                case 11 -> {
                    // Kind 11 links a completion cause to the Android CancellationSignal. A null
                    // cause leaves the signal alone; any non-null cause cancels it.
                    CancellationSignal signal = (CancellationSignal)this.target;
                    Throwable cause = (Throwable)input;
                    if (cause != null) signal.cancel();
                    return unit;
                }

                case 12 -> {
                    // Kind 12 reads the speed state on every call, so the pivot always gets the
                    // current value rather than one captured at construction.
                    ScrollAnimation scroll = (ScrollAnimation)this.target;
                    Pivot pivot = (Pivot)input;
                    Number speed = (Number)scroll.speed.getValue();
                    float speedValue = speed.floatValue();
                    pivot.applySpeed(speedValue);
                    return unit;
                }

                case 13 -> {
                    // Kind 13 resets drop targets during a tree traversal. An attached node tells
                    // its current target that the drag exited, then clears both the target and the
                    // last event, and traversal goes on into its children. A detached node's whole
                    // subtree is skipped.
                    DropEvent semantics = (DropEvent)this.target;
                    DropTargetNode targetRoot = (DropTargetNode)input;
                    if (targetRoot.node.isAttached) {
                        DropTarget current = targetRoot.currentTarget;
                        if (current != null) current.onExited(semantics);
                        targetRoot.currentTarget = null;
                        targetRoot.lastEvent = null;
                        return TraversalAction.ContinueTraversal;
                    }
                    return TraversalAction.SkipSubtreeAndContinueTraversal;
                }

                case 14 -> {
                    // Kind 14 filters only KeyInputEvent instances through the predicate, and
                    // every other event passes with true. The predicate's result is unboxed, so a
                    // null Boolean would throw NullPointerException.
                    EventFilter predicate = (EventFilter)this.target;
                    InputEvent context = (InputEvent)input;
                    if (context instanceof KeyInputEvent) {
                        Boolean result = (Boolean)predicate.accepts(context);
                        return result.booleanValue();
                    }
                    return true;
                }

                case 15 -> {
                    // Kind 15 formats one line of an edit-command log. The line starts with " > "
                    // when the command is the very object captured as target, compared by
                    // reference, and with three spaces otherwise.
                    EditCommand buffer = (EditCommand)this.target;
                    EditCommand command = (EditCommand)input;
                    String prefix = buffer == command ? " > " : "   ";
                    String desc;
                    if (command instanceof CommitTextCommand) {
                        CommitTextCommand commit = (CommitTextCommand)command;
                        // Commit and composing commands print only the text length, never the text
                        // itself. For example, committing "hello" with cursor position 1 gives
                        // "CommitTextCommand(text.length=5, newCursorPosition=1)".
                        int len = commit.annotatedText.text.length();
                        int pos = commit.newCursorPosition;
                        StringBuilder proto = new StringBuilder("CommitTextCommand(text.length=");
                        proto.append(len).append(", newCursorPosition=").append(pos).append(")");
                        desc = proto.toString();
                    } else if (command instanceof SetComposingTextCommand) {
                        SetComposingTextCommand composing = (SetComposingTextCommand)command;
                        int len = composing.annotatedText.text.length();
                        int pos = composing.newCursorPosition;
                        StringBuilder proto = new StringBuilder("SetComposingTextCommand(text.length=");
                        proto.append(len).append(", newCursorPosition=").append(pos).append(")");
                        desc = proto.toString();
                    } else if (command instanceof SelectionCommand) {
                        SelectionCommand selection = (SelectionCommand)command;
                        desc = selection.toString();
                    } else if (command instanceof DeleteSurroundingCommand) {
                        DeleteSurroundingCommand deleteSurrounding = (DeleteSurroundingCommand)command;
                        desc = deleteSurrounding.toString();
                    } else if (command instanceof DeleteCodePointsCommand) {
                        DeleteCodePointsCommand deleteCodePoints = (DeleteCodePointsCommand)command;
                        desc = deleteCodePoints.toString();
                    } else if (command instanceof ComposingRegionCommand) {
                        ComposingRegionCommand region = (ComposingRegionCommand)command;
                        desc = region.toString();
                    } else if (command instanceof FinishComposingTextCommand) {
                        // These two commands carry no fields worth printing, so fixed strings are
                        // used.
                        desc = "FinishComposingTextCommand()";
                    } else if (command instanceof DeleteAllCommand) {
                        desc = "DeleteAllCommand()";
                    } else {
                        // Any other EditCommand subclass is named by its Kotlin simple name. An
                        // anonymous class has no simple name, so it prints as "{anonymous
                        // EditCommand}".
                        KotlinClassRef runtime = ClassNames.kotlinClass(command.getClass());
                        String name = runtime.simpleName();
                        StringBuilder proto = new StringBuilder("Unknown EditCommand: ");
                        proto.append(name != null ? name : "{anonymous EditCommand}");
                        desc = proto.toString();
                    }
                    return prefix + desc;
                }

                case 16 -> {
                    // Kind 16 returns 1.0f for ScaleKey ordinals 0, 1 and 2. Any other ordinal
                    // reaches Errors.noWhenBranchMatched.
                    ScaleSpec spring = (ScaleSpec)this.target;
                    ScaleKey key = (ScaleKey)input;
                    int ordinal = key.ordinal();
                    switch (ordinal) {
                        case 0 -> { ScaleVariant variant = spring.variant; return 1.0f; }
                        case 1, 2 -> { return 1.0f; }
                        default -> { Errors.noWhenBranchMatched(); return null; }
                    }
                }

                case 17 -> {
                    // Kind 17 reads a scoreboard object from the JsonReader and returns an
                    // ArrayList of Match. Only the top-level "events" key is read, and every
                    // other key is skipped. A root that is not an object is skipped whole, giving
                    // an empty list.
                    League caller = (League)this.target;
                    JsonReader reader = (JsonReader)input;
                    reader.getClass();
                    ThreadLocal local = (ThreadLocal)ScoreboardParsing.parserFormat;
                    ArrayList results = new ArrayList();
                    // Every value this parser does not use must be consumed with skipValue, or the
                    // reader's position and every later read fall out of step.
                    if (reader.peek() != JsonToken.BEGIN_OBJECT) {
                        reader.skipValue();
                    } else {
                        reader.beginObject();
                        while (reader.hasNext()) {
                            String key = reader.nextName();
                            key.getClass();
                            // Each element of the events array produces at most one Match, in
                            // array order.
                            if (key.equals("events")) {
                                if (reader.peek() != JsonToken.BEGIN_ARRAY) {
                                    reader.skipValue();
                                } else {
                                    reader.beginArray();
                                    while (reader.hasNext()) {
                                        // These collectors and the fields below are created fresh
                                        // for each event, so nothing leaks from one event into the
                                        // next. The defaults are empty strings, null teams, a null
                                        // venue and the PRE phase.
                                        ArrayList broadcastNames = new ArrayList();
                                        ArrayList highlights = new ArrayList();

                                        String venue = null;
                                        String timeStr = "";
                                        String shortDetail = "";
                                        String homeScore = "";
                                        String awayScore = "";
                                        String date = "";
                                        String eventId = "";
                                        TeamInfo homeTeam = null;
                                        TeamInfo awayTeam = null;
                                        MatchStatus phase = MatchStatus.PRE;

                                        JsonToken eventToken = reader.peek();
                                        // A non-object event is skipped, but the code still
                                        // reaches the result step with null teams, so no
                                        // Match is added for it.
                                        if (eventToken != JsonToken.BEGIN_OBJECT) {
                                            reader.skipValue();
                                        } else {
                                            reader.beginObject();
                                            while (reader.hasNext()) {
                                                String field = reader.nextName();
                                                field.getClass();
                                                // The switch compares hash codes first, and each
                                                // case then confirms the exact name with equals. A
                                                // name whose hash matches but whose text differs is
                                                // skipped like any unknown field.
                                                switch (field.hashCode()) {
                                                    case -892481550 -> {
                                                        if (field.equals("status")) {
                                                            JsonToken statToken = reader.peek();
                                                            if (statToken != JsonToken.BEGIN_OBJECT) {
                                                                reader.skipValue();
                                                            } else {
                                                                reader.beginObject();
                                                                while (reader.hasNext()) {
                                                                    String s = reader.nextName();
                                                                    s.getClass();
                                                                    // The match phase and the short detail text sit
                                                                    // inside status.type, while displayClock sits
                                                                    // directly inside status.
                                                                    if (s.equals("type")) {
                                                                        JsonToken typeToken = reader.peek();
                                                                        if (typeToken != JsonToken.BEGIN_OBJECT) {
                                                                            reader.skipValue();
                                                                        } else {
                                                                            reader.beginObject();
                                                                            String stateVal = "";
                                                                            while (reader.hasNext()) {
                                                                                String t = reader.nextName();
                                                                                t.getClass();
                                                                                if (t.equals("state")) {
                                                                                    stateVal = JsonHelpers.readString(reader);
                                                                                    // "in" maps to LIVE and "post" to POST. Any other
                                                                                    // state, including a missing one, keeps the event
                                                                                    // PRE.
                                                                                    phase = ObjectEquality.areEqual(stateVal, "in") ? MatchStatus.LIVE
                                                                                            : ObjectEquality.areEqual(stateVal, "post") ? MatchStatus.POST : MatchStatus.PRE;
                                                                                } else if (t.equals("shortDetail")) {
                                                                                    shortDetail = JsonHelpers.readString(reader);
                                                                                } else {
                                                                                    reader.skipValue();
                                                                                }
                                                                            }
                                                                            reader.endObject();
                                                                        }
                                                                    } else if (s.equals("displayClock")) {
                                                                        timeStr = JsonHelpers.readString(reader);
                                                                    } else {
                                                                        reader.skipValue();
                                                                    }
                                                                }
                                                                reader.endObject();
                                                            }
                                                        } else {
                                                            reader.skipValue();
                                                        }
                                                    }
                                                    case 3076014 -> {
                                                        if (field.equals("date")) {
                                                            // The raw date string is kept as text and turned
                                                            // into a timestamp only after the whole event has
                                                            // been read.
                                                            date = JsonHelpers.readString(reader);
                                                        } else {
                                                            reader.skipValue();
                                                        }
                                                    }
                                                    case 3355 -> {
                                                        if (field.equals("id")) {
                                                            eventId = JsonHelpers.readString(reader);
                                                        } else {
                                                            reader.skipValue();
                                                        }
                                                    }
                                                    case 402433684 -> {
                                                        // Every competition object writes into the same
                                                        // per-event variables. A later competition therefore
                                                        // overwrites the venue, teams and scores, while
                                                        // broadcast names and highlights pile up across all
                                                        // of them.
                                                        if (field.equals("competitions")) {
                                                            JsonToken compToken = reader.peek();
                                                            if (compToken != JsonToken.BEGIN_ARRAY) {
                                                                reader.skipValue();
                                                            } else {
                                                                reader.beginArray();
                                                                while (reader.hasNext()) {
                                                                    JsonToken compElem = reader.peek();
                                                                    if (compElem != JsonToken.BEGIN_OBJECT) {
                                                                        reader.skipValue();
                                                                    } else {
                                                                        reader.beginObject();
                                                                        while (reader.hasNext()) {
                                                                            String cName = reader.nextName();
                                                                            cName.getClass();
                                                                            switch (cName) {
                                                                                // Only venue.fullName is read. When no venue object
                                                                                // is present, venue stays null and is passed to
                                                                                // Match as null.
                                                                                case "venue" -> {
                                                                                    JsonToken venueTok = reader.peek();
                                                                                    if (venueTok != JsonToken.BEGIN_OBJECT) {
                                                                                        reader.skipValue();
                                                                                    } else {
                                                                                        reader.beginObject();
                                                                                        while (reader.hasNext()) {
                                                                                            String vName = reader.nextName();
                                                                                            vName.getClass();
                                                                                            if (vName.equals("fullName")) {
                                                                                                venue = JsonHelpers.readString(reader);
                                                                                            } else {
                                                                                                reader.skipValue();
                                                                                            }
                                                                                        }
                                                                                        reader.endObject();
                                                                                    }
                                                                                }
                                                                                // Each detail object resets its own fields and
                                                                                // becomes a highlight only when it is a scoring play
                                                                                // or its action text contains "Red".
                                                                                case "details" -> {
                                                                                    JsonToken detToken = reader.peek();
                                                                                    if (detToken != JsonToken.BEGIN_ARRAY) {
                                                                                        reader.skipValue();
                                                                                    } else {
                                                                                        reader.beginArray();
                                                                                        while (reader.hasNext()) {
                                                                                            JsonToken detElem = reader.peek();
                                                                                            // These per-detail values start empty for every
                                                                                            // element, so a detail that omits a field records an
                                                                                            // empty string rather than the previous detail's
                                                                                            // value.
                                                                                            String athleteName = "";
                                                                                            String clockVal = "";
                                                                                            String teamId = "";
                                                                                            String actionType = "";
                                                                                            int scoringFlag = 0;
                                                                                            if (detElem != JsonToken.BEGIN_OBJECT) {
                                                                                                reader.skipValue();
                                                                                            } else {
                                                                                                reader.beginObject();
                                                                                                while (reader.hasNext()) {
                                                                                                    String dName = reader.nextName();
                                                                                                    dName.getClass();
                                                                                                    switch (dName) {
                                                                                                        case "team" -> {
                                                                                                            JsonToken teamTok = reader.peek();
                                                                                                            if (teamTok != JsonToken.BEGIN_OBJECT) {
                                                                                                                reader.skipValue();
                                                                                                            } else {
                                                                                                                reader.beginObject();
                                                                                                                while (reader.hasNext()) {
                                                                                                                    String tName = reader.nextName();
                                                                                                                    tName.getClass();
                                                                                                                    if (tName.equals("id")) {
                                                                                                                        teamId = JsonHelpers.readString(reader);
                                                                                                                    } else {
                                                                                                                        reader.skipValue();
                                                                                                                    }
                                                                                                                }
                                                                                                                reader.endObject();
                                                                                                            }
                                                                                                        }
                                                                                                        case "type" -> {
                                                                                                            JsonToken typeTok = reader.peek();
                                                                                                            if (typeTok != JsonToken.BEGIN_OBJECT) {
                                                                                                                reader.skipValue();
                                                                                                            } else {
                                                                                                                reader.beginObject();
                                                                                                                while (reader.hasNext()) {
                                                                                                                    String tyName = reader.nextName();
                                                                                                                    tyName.getClass();
                                                                                                                    if (tyName.equals("text")) {
                                                                                                                        actionType = JsonHelpers.readString(reader);
                                                                                                                    } else {
                                                                                                                        reader.skipValue();
                                                                                                                    }
                                                                                                                }
                                                                                                                reader.endObject();
                                                                                                            }
                                                                                                        }
                                                                                                        case "clock" -> {
                                                                                                            JsonToken clkToken = reader.peek();
                                                                                                            if (clkToken != JsonToken.BEGIN_OBJECT) {
                                                                                                                reader.skipValue();
                                                                                                            } else {
                                                                                                                reader.beginObject();
                                                                                                                while (reader.hasNext()) {
                                                                                                                    String clName = reader.nextName();
                                                                                                                    clName.getClass();
                                                                                                                    if (clName.equals("displayValue")) {
                                                                                                                        clockVal = JsonHelpers.readString(reader);
                                                                                                                    } else {
                                                                                                                        reader.skipValue();
                                                                                                                    }
                                                                                                                }
                                                                                                                reader.endObject();
                                                                                                            }
                                                                                                        }
                                                                                                        // An athlete entry that is not an object, or has no
                                                                                                        // displayName, yields an empty name. The first
                                                                                                        // non-empty name wins, because athleteName is
                                                                                                        // replaced only while it is still empty.
                                                                                                        case "athletesInvolved" -> {
                                                                                                            JsonToken athToken = reader.peek();
                                                                                                            if (athToken != JsonToken.BEGIN_ARRAY) {
                                                                                                                reader.skipValue();
                                                                                                            } else {
                                                                                                                reader.beginArray();
                                                                                                                while (reader.hasNext()) {
                                                                                                                    JsonToken athElem = reader.peek();
                                                                                                                    String athName = "";
                                                                                                                    if (athElem != JsonToken.BEGIN_OBJECT) {
                                                                                                                        reader.skipValue();
                                                                                                                        athName = "";
                                                                                                                    } else {
                                                                                                                        reader.beginObject();
                                                                                                                        String dn = "";
                                                                                                                        while (reader.hasNext()) {
                                                                                                                            String an = reader.nextName();
                                                                                                                            an.getClass();
                                                                                                                            if (an.equals("displayName")) {
                                                                                                                                dn = JsonHelpers.readString(reader);
                                                                                                                            } else {
                                                                                                                                reader.skipValue();
                                                                                                                            }
                                                                                                                        }
                                                                                                                        reader.endObject();
                                                                                                                        athName = dn;
                                                                                                                    }
                                                                                                                    // Only the first athlete involved is kept.
                                                                                                                    if (athleteName.length() == 0)
                                                                                                                        athleteName = athName;
                                                                                                                }
                                                                                                                reader.endArray();
                                                                                                            }
                                                                                                        }
                                                                                                        case "scoringPlay" -> {
                                                                                                            // Only a JSON boolean true makes the detail a
                                                                                                            // scoring play, and false leaves the flag at 0.
                                                                                                            if (reader.peek() == JsonToken.BOOLEAN) scoringFlag = reader.nextBoolean() ? 1 : 0;
                                                                                                            else reader.skipValue();
                                                                                                        }
                                                                                                        case "redCard" -> {
                                                                                                            // A true redCard overwrites actionType with "Red
                                                                                                            // Card". When a "type" field comes later in the same
                                                                                                            // object, its text replaces this one, so field order
                                                                                                            // decides the final label.
                                                                                                            if (reader.peek() != JsonToken.BOOLEAN) reader.skipValue();
                                                                                                            else if (reader.nextBoolean())
                                                                                                                actionType = "Red Card";
                                                                                                        }
                                                                                                        default -> reader.skipValue();
                                                                                                    }
                                                                                                }
                                                                                                reader.endObject();
                                                                                            }
                                                                                            // For example, a non-scoring detail whose type text
                                                                                            // is "Yellow Card" is dropped, while one with
                                                                                            // redCard true, or type text "Red Card", is kept.
                                                                                            if (scoringFlag != 0 || KotlinTextShortcuts.R(actionType, "Red", true))
                                                                                                highlights.add(
                                                                                                        new MatchEvent(teamId, clockVal, athleteName, actionType)
                                                                                                );
                                                                                        }
                                                                                        reader.endArray();
                                                                                    }
                                                                                }
                                                                                case "competitors" -> {
                                                                                    JsonToken compListTok = reader.peek();
                                                                                    if (compListTok != JsonToken.BEGIN_ARRAY) {
                                                                                        reader.skipValue();
                                                                                    } else {
                                                                                        reader.beginArray();
                                                                                        while (reader.hasNext()) {
                                                                                            // Each competitor starts with an empty side, an
                                                                                            // empty score and no team. A non-object entry
                                                                                            // therefore counts as an away competitor with a null
                                                                                            // team.
                                                                                            JsonToken compObjTok = reader.peek();
                                                                                            String homeAway = "";
                                                                                            String score = "";
                                                                                            TeamInfo teamInfo = null;
                                                                                            if (compObjTok != JsonToken.BEGIN_OBJECT) {
                                                                                                reader.skipValue();
                                                                                            } else {
                                                                                                reader.beginObject();
                                                                                                String hSelect = "";
                                                                                                String sScore = "";
                                                                                                TeamInfo tInfo = null;
                                                                                                while (reader.hasNext()) {
                                                                                                    String cn = reader.nextName();
                                                                                                    cn.getClass();
                                                                                                    switch (cn) {
                                                                                                        case "score" -> {
                                                                                                            // The score is either an object with a displayValue or a plain value.
                                                                                                            JsonToken scTok = reader.peek();
                                                                                                            // An object score gives its displayValue, and any
                                                                                                            // other token is read as a plain string through
                                                                                                            // JsonHelpers.readString.
                                                                                                            if (scTok == JsonToken.BEGIN_OBJECT) {
                                                                                                                reader.beginObject();
                                                                                                                String sv = "";
                                                                                                                while (reader.hasNext()) {
                                                                                                                    String svn = reader.nextName();
                                                                                                                    svn.getClass();
                                                                                                                    if (svn.equals("displayValue")) {
                                                                                                                        sv = JsonHelpers.readString(reader);
                                                                                                                    } else {
                                                                                                                        reader.skipValue();
                                                                                                                    }
                                                                                                                }
                                                                                                                reader.endObject();
                                                                                                                sScore = sv;
                                                                                                            } else {
                                                                                                                sScore = JsonHelpers.readString(reader);
                                                                                                            }
                                                                                                        }
                                                                                                        // Team parsing is delegated to
                                                                                                        // ScoreboardParsing.readTeam, which must consume the
                                                                                                        // whole team value itself.
                                                                                                        case "team" -> tInfo = ScoreboardParsing.readTeam(reader);
                                                                                                        case "homeAway" -> hSelect = JsonHelpers.readString(reader);
                                                                                                        default -> reader.skipValue();
                                                                                                    }
                                                                                                }
                                                                                                reader.endObject();
                                                                                                // Values are copied out only after the competitor
                                                                                                // object has been fully read, so a partially read
                                                                                                // object never reaches the home and away fields.
                                                                                                homeAway = hSelect;
                                                                                                score = sScore;
                                                                                                teamInfo = tInfo;
                                                                                            }
                                                                                            // Only the exact string "home" selects the home
                                                                                            // side, and every other value, including an empty
                                                                                            // one, fills the away side. With more than two
                                                                                            // competitors, the last home and the last non-home
                                                                                            // entries win.
                                                                                            if (ObjectEquality.areEqual(homeAway, "home")) {
                                                                                                homeTeam = teamInfo;
                                                                                                homeScore = score;
                                                                                            } else {
                                                                                                awayTeam = teamInfo;
                                                                                                awayScore = score;
                                                                                            }
                                                                                        }
                                                                                        reader.endArray();
                                                                                    }
                                                                                }
                                                                                // Every string in every broadcast's names array is
                                                                                // appended in the order read, with duplicates kept.
                                                                                case "broadcasts" -> {
                                                                                    JsonToken bcToken = reader.peek();
                                                                                    if (bcToken != JsonToken.BEGIN_ARRAY) {
                                                                                        reader.skipValue();
                                                                                    } else {
                                                                                        reader.beginArray();
                                                                                        while (reader.hasNext()) {
                                                                                            JsonToken bElem = reader.peek();
                                                                                            if (bElem != JsonToken.BEGIN_OBJECT) {
                                                                                                reader.skipValue();
                                                                                            } else {
                                                                                                reader.beginObject();
                                                                                                while (reader.hasNext()) {
                                                                                                    String bname = reader.nextName();
                                                                                                    bname.getClass();
                                                                                                    if (bname.equals("names")) {
                                                                                                        JsonToken namesTok = reader.peek();
                                                                                                        if (namesTok != JsonToken.BEGIN_ARRAY) {
                                                                                                            reader.skipValue();
                                                                                                        } else {
                                                                                                            reader.beginArray();
                                                                                                            while (reader.hasNext()) {
                                                                                                                broadcastNames.add(JsonHelpers.readString(reader));
                                                                                                            }
                                                                                                            reader.endArray();
                                                                                                        }
                                                                                                    } else {
                                                                                                        reader.skipValue();
                                                                                                    }
                                                                                                }
                                                                                                reader.endObject();
                                                                                            }
                                                                                        }
                                                                                        reader.endArray();
                                                                                    }
                                                                                }
                                                                                default -> reader.skipValue();
                                                                            }
                                                                        }
                                                                        reader.endObject();
                                                                    }
                                                                }
                                                                reader.endArray();
                                                            }
                                                        } else {
                                                            reader.skipValue();
                                                        }
                                                    }
                                                    default -> reader.skipValue();
                                                }
                                            }
                                            reader.endObject();
                                        }

                                        Match result = null;
                                        // An event becomes a Match only when both a home and
                                        // an away team were parsed. Otherwise result stays null
                                        // and the event is dropped silently.
                                        if (homeTeam != null && awayTeam != null) {
                                            // The timestamp comes from the stored date string, and
                                            // every branch below that formats a time uses this
                                            // value.
                                            long ts = ScoreboardParsing.parseTimestamp(date);
                                            String dateStr = shortDetail;
                                            // Ordinal 0 builds a start-time label and replaces
                                            // shortDetail. Ordinals 1 and 2 keep shortDetail and
                                            // fall back to the clock or "FT" only when it is
                                            // empty.
                                            switch (phase.ordinal()) {
                                                case 0 -> {
                                                    // Only the local time of day is formatted for the
                                                    // Today and Tomorrow labels.
                                                    java.text.DateFormat fmt = DateFormat.getTimeInstance(DateFormat.SHORT);
                                                    Date tsDate = new Date(ts);
                                                    String tstr = fmt.format(tsDate);
                                                    // Day keys: year * 400 + day of year, so consecutive days within a year differ by one.
                                                    Calendar cal = Calendar.getInstance();
                                                    cal.setTimeInMillis(ts);
                                                    // For example, day 100 of a year against day 99 of
                                                    // the same year gives diff 1, which yields
                                                    // "Tomorrow" followed by the time.
                                                    int dayA = cal.get(Calendar.YEAR) * 400 + cal.get(Calendar.DAY_OF_YEAR);
                                                    long now = System.currentTimeMillis();
                                                    Calendar calNow = Calendar.getInstance();
                                                    calNow.setTimeInMillis(now);
                                                    int dayB = calNow.get(Calendar.YEAR) * 400 + calNow.get(Calendar.DAY_OF_YEAR);
                                                    // A zero difference prints "Today" and a difference
                                                    // of one prints "Tomorrow". Any other value, past
                                                    // days included, uses the thread-local date format.
                                                    int diff = dayA - dayB;
                                                    if (cal.get(Calendar.YEAR) == calNow.get(Calendar.YEAR) + 1 && cal.get(Calendar.DAY_OF_YEAR) == 1
                                                            && calNow.get(Calendar.DAY_OF_YEAR) == calNow.getActualMaximum(Calendar.DAY_OF_YEAR)) diff = 1;
                                                    switch (diff) {
                                                        case 0 -> dateStr = "Today " + tstr;
                                                        case 1 -> dateStr = "Tomorrow " + tstr;
                                                        default -> {
                                                            // SimpleDateFormat is not thread-safe, so each
                                                            // thread gets its own instance from the ThreadLocal.
                                                            // The getClass call fails fast when no instance is
                                                            // available.
                                                            ThreadLocal l = (ThreadLocal)ScoreboardParsing.dateFormat;
                                                            Object sdfObj = l.get();
                                                            sdfObj.getClass();
                                                            SimpleDateFormat sdf = (SimpleDateFormat)sdfObj;
                                                            dateStr = sdf.format(new Date(ts));
                                                            dateStr.getClass();
                                                        }
                                                    }
                                                }
                                                // When the feed gave no shortDetail, the
                                                // displayClock text is shown instead.
                                                case 1 -> { if (dateStr.length() == 0) dateStr = timeStr; }
                                                // When no shortDetail was given, the label falls
                                                // back to the literal "FT".
                                                case 2 -> { if (dateStr.length() == 0) dateStr = "FT"; }
                                                default -> { Errors.noWhenBranchMatched(); return null; }
                                            }
                                            // A missing score is shown as "0" on both sides, so
                                            // the event never has empty score strings.
                                            if (homeScore.length() == 0) homeScore = "0";
                                            if (awayScore.length() == 0) awayScore = "0";
                                            // The captured League is stored on every event,
                                            // along with both teams, scores, broadcasts,
                                            // highlights and the possibly null venue.
                                            result = new Match(
                                                    eventId, caller, ts, phase, dateStr,
                                                    homeTeam, awayTeam, homeScore, awayScore, broadcastNames, highlights, venue
                                            );
                                        }
                                        if (result != null) results.add(result);
                                    }
                                    reader.endArray();
                                }
                            } else {
                                reader.skipValue();
                            }
                        }
                        reader.endObject();
                    }
                    // The list is empty when there were no events or when no event had both teams.
                    return results;
                }

                case 18 -> {
                    // Kind 18 measures a copy of the incoming request that keeps its style, start
                    // and end but has null as its first argument, then returns the value field of
                    // the measurement.
                    Measurer measure = (Measurer)this.target;
                    MeasureRequest query = (MeasureRequest)input;
                    StyleSpec style = query.style;
                    int lineStart = query.start;
                    int intrinsic = query.end;
                    return measure.measure(new MeasureRequest(null, style, lineStart, intrinsic)).value;
                }

                case 19 -> {
                    Resumable toState = (ResumeHandle)this.target;
                    // compareAndSet on the shared ThreadFlag.started means that only the first
                    // call, across all instances using the flag, resumes its handle. Every later
                    // call does nothing and returns Unit.
                    if (ThreadFlag.started.compareAndSet(false, true)) {
                        toState.resume(unit);
                    }
                    return unit;
                }

                case 20 -> {
                    // Kind 20 draws the layer owner, clipped to its pending shape when there is
                    // one. The layer is drawn without a clip when it is disabled, detached, or has
                    // no shape.
                    LayerOwner layerOwner = (LayerOwner)this.target;
                    DrawContext pcWindow = (DrawContext)input;
                    ClipShape pending = layerOwner.clipShape;
                    if (!layerOwner.enabled || !layerOwner.attached || pending == null) {
                        layerOwner.draw(pcWindow);
                    } else {
                        DrawState eWin = pcWindow.drawState();
                        // The draw size is saved before clipping, because it must be set back
                        // together with the canvas state.
                        long savedToken = eWin.size();
                        eWin.canvas().save();
                        // The clip is applied to the canvas reached through the holder's owner.
                        // The save and restore go through the draw state's own canvas.
                        try {
                            EmojiHolder eh = (EmojiHolder)eWin.holder;
                            DrawState euEd = (DrawState)eh.delegate;
                            DrawCanvas eu = euEd.canvas();
                            eu.clip(pending);
                            layerOwner.draw(pcWindow);
                        } finally {
                            // The finally block restores the canvas and resets the size even when
                            // draw throws, so a failed draw leaves no clip on later drawing.
                            eWin.canvas().restore();
                            eWin.setSize(savedToken);
                        }
                    }
                    return unit;
                }

                case 21 -> {
                    // Kind 21 runs the node's drawBlock with the current canvas and the draw
                    // state's layer. When no block is set, nothing is drawn.
                    LayerDrawNode drawNode = (LayerDrawNode)this.target;
                    DrawContext wnd = (DrawContext)input;
                    DrawCanvas canvas = wnd.drawState().canvas();
                    ComposerScope composer = drawNode.drawBlock;
                    if (composer != null) {
                        composer.invoke(canvas, (LayerOwner)wnd.drawState().layer);
                    }
                    return unit;
                }

                case 22 -> {
                    // Kind 22 first tells the node itself about the placement, then the optional
                    // user callback. The node therefore sees the new layout before any outside
                    // handler does.
                    LayoutCallbackNode outer = (LayoutCallbackNode)this.target;
                    PlacementInfo layout = (PlacementInfo)input;
                    outer.onPlaced(layout);
                    Invokable handler = outer.onPlacedCallback;
                    if (handler != null) {
                        handler.invoke(layout);
                    }
                    return unit;
                }

                case 23 -> {
                    // Kind 23 shifts the stored time by 1,800,000 ms, which is 30 minutes: forward
                    // when the input is true, backward when it is false. For example, a value of 0
                    // becomes 1800000 on true and -1800000 on false.
                    MutableLongState lnState = (MutableLongState)this.target;
                    // The input is unboxed, so a null Boolean would throw NullPointerException.
                    Boolean expanded = (Boolean)input;
                    long current = lnState.getCurrentValue();
                    long delta = expanded ? 1800000L : -1800000L;
                    lnState.setCurrentValue(current + delta);
                    return unit;
                }

                case 24 -> {
                    // Kind 24 looks for a focused node during traversal. The first focused node
                    // clears continueSearch and cancels the rest of the traversal, and an
                    // unfocused node lets traversal continue.
                    FocusSearch search = (FocusSearch)this.target;
                    FocusNode focusEvent = (FocusNode)input;
                    boolean focused = focusEvent.isFocused;
                    if (focused) {
                        search.continueSearch = false;
                        return TraversalAction.CancelTraversal;
                    }
                    return TraversalAction.ContinueTraversal;
                }

                case 25 -> {
                    // Kind 25 closes a session's input connection, if one is open, and clears it.
                    // It then removes the first matching entry from the manager's session array.
                    InputSessionManager manager = (InputSessionManager)this.target;
                    InputSession shell = (InputSession)input;
                    InputConnection conn = (InputConnection)shell.connection;
                    if (conn != null) {
                        conn.closeConnection();
                        shell.connection = null;
                    }
                    // The array is scanned by hand over its first size slots, and the first entry
                    // equal to the closing session is the one removed. When no entry matches, the
                    // array is left unchanged.
                    NodeArray arena = (NodeArray)manager.sessions;
                    Object[] nodes = (Object[])arena.items;
                    int limit = (int)arena.size;
                    int found = -1;
                    int idx = 0;
                    while (idx < limit) {
                        Object current = nodes[idx];
                        if (ObjectEquality.areEqual((SessionRef)current, shell)) {
                            found = idx;
                            break;
                        }
                        idx++;
                    }
                    if (found >= 0) arena.removeAt(found);
                    // Input stops only when the last session has gone. For example, closing one of
                    // two sessions leaves size 1 and keeps input running.
                    if ((int)arena.size == 0) manager.controller.stopInput();
                    return unit;
                }

                // Kind 26 unboxes the Integer offset and asks the provider for the item at that
                // position, so a null offset throws NullPointerException.
                case 26 -> { ItemProvider provider = (ItemProvider)this.target; Integer offset = (Integer)input; return provider.itemAt(offset); }

                case 27 -> {
                    // Kind 27 turns a drag delta into whole-step selection moves and returns the
                    // amount consumed, in the caller's sign. The incoming delta is negated on
                    // entry and again on return.
                    DragSelectionState state = (DragSelectionState)this.target;
                    SnapshotHolder holder = state.pointerState;
                    // notifyOnDrag is read once at entry, so the listener calls below follow the
                    // value it had before this drag step began.
                    boolean wasDragging = state.notifyOnDrag;
                    float rawDelta = (float)(Float)input;
                    float delta = -rawDelta;
                    // A drag toward an edge the state cannot scroll past consumes nothing: delta
                    // becomes 0 and the selection is left untouched.
                    if (delta < 0.0f && !state.canScrollBackward() || delta > 0.0f && !state.canScrollForward()) {
                        delta = 0.0f;
                    } else {
                        // The leftover pendingScroll from earlier steps must be at most 0.5 on
                        // entry, since larger amounts are always settled before returning.
                        if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                            Checks.illegalState("entered drag with non-zero pending scroll");
                        }
                        state.pendingScroll += delta;
                        // Fractions build up until they pass 0.5. For example, a pending 0.2 plus
                        // a delta of 0.4 gives 0.6, and roundToInt turns that into a one-step
                        // move.
                        if (Math.abs(state.pendingScroll) > 0.5f) {
                            float preDrag = state.pendingScroll;
                            int amount = CoroutineLauncher.roundToInt(preDrag);
                            // The selection moves with the negated start-handle flag, and the
                            // anchor below always moves with true.
                            boolean forward = state.isStartHandle;
                            Selection selected = (Selection)state.selectionState.getValue();
                            Selection next = selected.moveBy(amount, !forward);
                            // Only move when both the selection and its anchor can follow.
                            Selection moved = null;
                            // A move goes ahead only when moveBy returns a selection and, if an
                            // anchor exists, the anchor can also be moved. If either returns null,
                            // nothing changes.
                            if (next != null) {
                                Selection prev = state.anchor;
                                if (prev != null) {
                                    Selection prevMoved = prev.moveBy(amount, true);
                                    if (prevMoved != null) {
                                        state.anchor = prevMoved;
                                        moved = next;
                                    }
                                } else {
                                    moved = next;
                                }
                            }
                            if (moved != null) {
                                boolean forwardCom = state.isStartHandle;
                                // After a successful move the new selection is applied and a
                                // signal is raised to observers. diff is the part of preDrag that
                                // select left unpending; it is zero if pendingScroll did not
                                // change.
                                state.select(moved, forwardCom, true);
                                state.changeSignal.setValue(unit);
                                float diff = preDrag - state.pendingScroll;
                                SelectionListener policy = state.listener();
                                if (policy != null && wasDragging) {
                                    policy.onDrag((PointerPosition)holder.getValue(), diff, moved);
                                }
                            } else {
                                // When the move failed, the layout node is asked to remeasure, and
                                // the listener is given the current selection instead of a moved
                                // one.
                                LayoutNode retry = state.layoutNode;
                                if (retry != null) retry.requestRemeasure();
                                float diff = preDrag - state.pendingScroll;
                                Selection cur = state.currentSelection();
                                SelectionListener policy = state.listener();
                                if (policy != null && wasDragging) {
                                    policy.onDrag((PointerPosition)holder.getValue(), diff, cur);
                                }
                            }
                        }
                        // When more than 0.5 is still pending, that amount is taken out of the
                        // returned delta and pendingScroll is reset to 0. For example, a delta of
                        // 0.4 with 0.6 pending gives -0.2, and the branch returns 0.2.
                        if (!(Math.abs(state.pendingScroll) <= 0.5f)) {
                            delta = delta - state.pendingScroll;
                            state.pendingScroll = 0.0f;
                        }
                    }
                    return -delta;
                }

                case 28 -> {
                    // Kind 28 wraps the anchor scope in a DisposableResult with variant 8 and
                    // ignores the effect scope.
                    AnchorScope scope = (AnchorScope)this.target;
                    EffectScope effectScope = (EffectScope)input;
                    return new DisposableResult(scope, (byte)8);
                }

                default -> {
                    // The default also catches every unlisted kind value, so any kind without its
                    // own case must have a GroupScope target. It returns a DisposableResult with
                    // variant 10.
                    GroupScope group = (GroupScope)this.target;
                    EffectScope effectScope = (EffectScope)input;
                    return new DisposableResult(group, (byte)10);
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. The throw keyword is only there so the compiler
            // treats the catch block as ending.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions (such as I/O errors from JsonReader) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked because of erasure, so the original Throwable is thrown as
        // itself, with its type and stack trace kept.
        throw (T) thrown;
    }
}
