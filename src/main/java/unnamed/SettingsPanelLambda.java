/*
 * Draws several settings panels from one class, and a text-field modifier in the default branch.
 * Each constructor stores four captured values and a kind. The single method g casts those values,
 * the receiver, the composer and an int mask according to kind. It then either emits headings,
 * buttons and rows, or calls composer.W() when composer.T(...) returns false. Values are cached in
 * the composer by reading composer.Q(), comparing the result with the shared empty marker and
 * storing a replacement with k0(). Because Q() takes no argument, each cached value depends on the
 * exact order of those reads, and every b0(...) or e0() must stay paired with its p(...) call.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.os.Build;
import android.view.View;

import com.nocturnal.prismtv.R;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;

// Several composable lambdas share this class; kind selects which body runs.
public final class SettingsPanelLambda implements ContentLambda {
    /**
     * Set only by the constructors: the typed ones fix 1 and 6, and the byte constructor passes
     * any other value through. Values 7 and up, and negative bytes, fall to the default branch of
     * g.
     */
    public final byte kind;
    /**
     * The captures are stored untyped and cast in g according to kind. For example, kind 3 reads
     * captured0 as a MainViewModel and captured1 as a List, so a capture set that does not
     * match its kind fails with ClassCastException only when g runs.
     */
    public final Object captured0;
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;

    /**
     * Fixes kind to 1. In g, captured0 supplies the label text, captured2 the content and
     * captured3 the click action, while captured1 only goes through a getClass() call, which
     * throws NullPointerException if it is null.
     */
    public SettingsPanelLambda(TwoArgumentFunction captured0, d00 captured1, ContentLambda captured2, NoArgumentCallback captured3) {
        kind = 1;
        this.captured0 = captured0;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
    }

    /**
     * Dispatches on kind and casts the three arguments per branch; changedArg is always treated as
     * an Integer. Kinds 0 through 6 return unit, whether they drew content or skipped it. The
     * default branch returns a modifier instead, falling back to emptyModifier when its conditions
     * fail.
     */
    @Override
    public final Object g(Object receiver, Object composerArg, Object changedArg) {
        byte kind = this.kind;
        // Starts as null so that in kind 0 it only becomes non-null when the view tag actually
        // holds an i52.
        i52 taggedScheduler = null;
        NodeFactory nodeFactory = LayoutNodeBase.c0;
        Modifier2 emptyModifier = EmptyModifier.INSTANCE;
        kotlin.Unit unit = Unit.INSTANCE;
        // This marker is what every composer.Q() result is compared against to decide whether a
        // value must be built and stored.
        EmptyMarker empty = EmptyMarkers.EMPTY;
        Object captured3 = this.captured3;
        Object captured2 = this.captured2;
        Object captured1 = this.captured1;
        Object captured0 = this.captured0;
        // Used only as the second argument to T in kinds 4 and 6 when the mask test fails. It
        // passes the same false that the other branches pass directly.
        boolean fallback = false;
        switch (kind) {
            case 0:
                {
                    int unchangedFlag = 2;
                    q71 prefetchState = (q71) captured0;
                    Modifier2 modifier = (Modifier2) captured1;
                    i71 measurePolicy = (i71) captured2;
                    MutableState itemProvider = (MutableState) captured3;
                    rd2 holder = (rd2) receiver;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    int changed = (Integer) changedArg;
                    // When bits 1 and 2 of changed are both clear, one of them is set from a check
                    // on holder. Bit 8 decides whether f or h performs that check; a true result
                    // adds 4, otherwise unchangedFlag adds 2. Example: changed 0 with a true check
                    // becomes 4.
                    if ((changed & 6) == 0) {
                        changed |= ((changed & 8) == 0 ? composer.f(holder) : composer.h(holder)) ? 4 : unchangedFlag;
                    }
                    // T receives bit 0 and whether changed & 0x13 differs from 18. Example:
                    // changed 4 gives 4, so true; changed 18 gives 18, so false, and the else
                    // branch calls W() without drawing anything.
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        // The item factory is guarded only by the empty check, so it is built once
                        // from the first holder and itemProvider and never replaced on later
                        // passes.
                        Object rememberedFactory = composer.Q();
                        if (rememberedFactory == empty) {
                            rememberedFactory = new e71(holder, new y3(itemProvider, (byte) 10));
                            composer.k0(rememberedFactory);
                        }
                        e71 itemFactory = (e71) rememberedFactory;
                        Object rememberedLayout = composer.Q();
                        // The layout state wraps itemFactory through b61 and is also created only
                        // on the first pass, so it stays tied to the first factory.
                        if (rememberedLayout == empty) {
                            rememberedLayout = new kr2(new b61(itemFactory));
                            composer.k0(rememberedLayout);
                        }
                        kr2 layoutState = (kr2) rememberedLayout;
                        // Prefetch wiring runs only for a non-null prefetchState. Otherwise an
                        // empty b0(1744076749)/p(false) pair is emitted in its place.
                        if (prefetchState != null) {
                            composer.b0(1743490539);
                            composer.b0(887527095);
                            String fingerprint = Build.FINGERPRINT;
                            i52 scheduler;
                            // Under Robolectric, Build.FINGERPRINT is "robolectric", and a j52 is
                            // cached instead of reading a View. The null check keeps equals from
                            // being called on a null fingerprint.
                            if (fingerprint != null && fingerprint.equals("robolectric")) {
                                composer.b0(1345548711);
                                Object rememberedScheduler = composer.Q();
                                if (rememberedScheduler == empty) {
                                    rememberedScheduler = new j52();
                                    composer.k0(rememberedScheduler);
                                }
                                scheduler = (j52) rememberedScheduler;
                                composer.p(false);
                            } else {
                                composer.b0(1345729441);
                                View view = (View) composer.j(AndroidCompositionLocals.f);
                                boolean viewChanged = composer.f(view);
                                Object rememberedScheduler = composer.Q();
                                // The scheduler is looked up again when the view differs from the
                                // previous pass or nothing is cached yet.
                                if (viewChanged || rememberedScheduler == empty) {
                                    // Reuse the scheduler already attached to the view, if any
                                    Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                                    if (tag instanceof i52) {
                                        taggedScheduler = (i52) tag;
                                    }
                                    // The new e9 is stored under the same tag id on the view, so
                                    // later lookups for this view find that instance and reuse it
                                    // instead of creating another.
                                    if (taggedScheduler == null) {
                                        rememberedScheduler = new e9(view);
                                        view.setTag(R.id.compose_prefetch_scheduler, rememberedScheduler);
                                    } else {
                                        rememberedScheduler = taggedScheduler;
                                    }
                                    composer.k0(rememberedScheduler);
                                }
                                scheduler = (i52) rememberedScheduler;
                                composer.p(false);
                            }
                            // Closes the group opened by b0(887527095). The outer b0(1743490539)
                            // stays open until the p(false) after the disposable is cached.
                            composer.p(false);
                            // The non-short-circuit | runs every composer check on each pass, even
                            // after one has reported a change. With || the later checks would be
                            // skipped.
                            boolean effectInputsChanged = composer.f(prefetchState) | composer.h(itemFactory)
                                    | composer.h(layoutState) | composer.h(scheduler);
                            Object rememberedEffect = composer.Q();
                            if (effectInputsChanged || rememberedEffect == empty) {
                                eb effect = new eb(prefetchState, itemFactory, layoutState, scheduler, (byte) 4);
                                composer.k0(effect);
                                rememberedEffect = effect;
                            }
                            OneArgumentFunction effectBlock = (OneArgumentFunction) rememberedEffect;
                            // The ia0 is rebuilt around the current effectBlock whenever f reports
                            // a change in any of the four inputs.
                            boolean disposableInputsChanged = composer.f(prefetchState) | composer.f(itemFactory)
                                    | composer.f(layoutState) | composer.f(scheduler);
                            Object rememberedDisposable = composer.Q();
                            if (disposableInputsChanged || rememberedDisposable == empty) {
                                rememberedDisposable = new ia0(effectBlock);
                                composer.k0(rememberedDisposable);
                            }
                            ia0 disposable = (ia0) rememberedDisposable;
                            composer.p(false);
                        } else {
                            composer.b0(1744076749);
                            composer.p(false);
                        }
                        // When prefetchState is set, a k33 is appended to modifier through K. A
                        // null result from K leaves the original modifier in place.
                        if (prefetchState != null) {
                            Modifier2 combined = modifier.then(new k33(prefetchState));
                            if (combined != null) {
                                modifier = combined;
                            }
                        }
                        // The measure block pairs itemFactory with measurePolicy and is rebuilt
                        // when either changes. f30.y then receives layoutState, the possibly
                        // extended modifier and that block.
                        boolean policyInputsChanged = composer.f(itemFactory) | composer.f(measurePolicy);
                        Object rememberedMeasure = composer.Q();
                        if (policyInputsChanged || rememberedMeasure == empty) {
                            rememberedMeasure = new TwoArgumentRestart(itemFactory, measurePolicy, (byte) 19);
                            composer.k0(rememberedMeasure);
                        }
                        f30.y(layoutState, modifier, (TwoArgumentFunction) rememberedMeasure, composer, 8);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            case 1:
                {
                    TwoArgumentFunction label = (TwoArgumentFunction) captured0;
                    d00 owner = (d00) captured1;
                    ContentLambda content = (ContentLambda) captured2;
                    NoArgumentCallback onClick = (NoArgumentCallback) captured3;
                    b00 scope = (b00) receiver;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    int changed = (Integer) changedArg;
                    // This is the same mask step as in kind 0, but with a single check on scope: 4
                    // when it returns true, 2 otherwise.
                    if ((changed & 6) == 0) {
                        changed |= composer.f(scope) ? 4 : 2;
                    }
                    if (composer.T(changed & 1, (changed & 0x13) != 18)) {
                        String text = (String) label.i(composer, 0);
                        // The label text comes from invoking label with the composer and is tested
                        // with KotlinTextShortcuts.Z. When that test holds, the message is passed to tz0.c before
                        // the call to f30.g.n.
                        if (KotlinTextShortcuts.Z(text)) {
                            tz0.c("Label must not be blank");
                        }
                        owner.getClass();
                        // changed << 9 & 0x1c00 moves bits 1 to 3 up to bits 10 to 12 and drops
                        // everything else. Example: changed 4 becomes 2048 (0x800), which survives
                        // the mask.
                        f30.g.n(text, Boolean.TRUE, scope, content, onClick, composer, changed << 9 & 0x1c00);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            case 2:
                {
                    GroupSummary group = (GroupSummary) captured0;
                    FocusHandle focusRequester = (FocusHandle) captured1;
                    MainViewModel controller = (MainViewModel) captured2;
                    PageDatabase host = (PageDatabase) captured3;
                    Object column = receiver;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    int changed = (Integer) changedArg;
                    column.getClass();
                    // Kinds 2 through 6 have no receiver step in the mask. Only bit 0 and whether
                    // changed & 0x11 differs from 16 go to T. Example: changed 16 gives false,
                    // while changed 17 gives 17, so true.
                    if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                        TextComposableShortcut.b(group.name, null, 0L, 0L, 0L, null, 0L, 2, false, 2, 0, null, Typography.HEADING, composer, 0,
                                3120, 55294);
                        // %,d groups digits with the default locale's separator, so an itemCount
                        // of 1234 renders as "1,234 in this group" in an English locale.
                        TextComposableShortcut.b(String.format("%,d in this group",
                                Arrays.copyOf(new Object[]{Integer.valueOf(group.itemCount)}, 1)),
                                null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.BODY, composer, 0, 0, 65534);
                        // Only the Rename modifier passes through pf.s with focusRequester. The
                        // lock, hide and cancel buttons use just the full-width modifier.
                        Modifier2 renameModifier = pf.s(SizeModifierShortcuts.A(emptyModifier, 1.0F), focusRequester);
                        boolean renameChanged = composer.f(controller) | composer.f(group) | composer.h(host);
                        Object renameAction = composer.Q();
                        // Each action is cached after the empty check and rebuilt when its
                        // controller, group or host check reports a change. A cached action
                        // therefore never keeps a group object that has since been replaced.
                        if (renameChanged || renameAction == empty) {
                            renameAction = new GroupMenuLambda(controller, group, host);
                            composer.k0(renameAction);
                        }
                        Widgets.button("Rename Group", (ClickAction) renameAction, renameModifier, null, false, false, composer, 6,
                                56);
                        // The label follows group.locked, but the same GroupMenuLambda with byte 1
                        // is built either way. How a locked group is handled is therefore decided
                        // inside that lambda from the captured group.
                        String lockLabel = group.locked ? "Unlock Group" : "Lock Group with PIN";
                        IconSet iconSet = IconCatalog.a;
                        IconImage lockIcon = (IconImage) IconCatalog.y.getValue();
                        Modifier2 lockModifier = SizeModifierShortcuts.A(emptyModifier, 1.0F);
                        boolean lockChanged = composer.f(controller) | composer.h(host) | composer.f(group);
                        Object lockAction = composer.Q();
                        if (lockChanged || lockAction == empty) {
                            lockAction = new GroupMenuLambda(controller, host, group, (byte) 1);
                            composer.k0(lockAction);
                        }
                        Widgets.button(lockLabel, (ClickAction) lockAction, lockModifier, lockIcon, false, false, composer, 384, 48);
                        IconImage hideIcon = (IconImage) IconCatalog.v.getValue();
                        Modifier2 hideModifier = SizeModifierShortcuts.A(emptyModifier, 1.0F);
                        boolean hideChanged = composer.f(controller) | composer.h(host) | composer.f(group);
                        Object hideAction = composer.Q();
                        if (hideChanged || hideAction == empty) {
                            hideAction = new GroupMenuLambda(controller, host, group, (byte) 2);
                            composer.k0(hideAction);
                        }
                        Widgets.button("Hide Group", (ClickAction) hideAction, hideModifier, hideIcon, false, false, composer, 390,
                                48);
                        Modifier2 cancelModifier = SizeModifierShortcuts.A(emptyModifier, 1.0F);
                        boolean controllerChanged = composer.f(controller);
                        Object cancelAction = composer.Q();
                        if (controllerChanged || cancelAction == empty) {
                            // Cancel is rebuilt only when controller changes, because it captures
                            // nothing else.
                            cancelAction = new ViewModelAction(controller, (byte) 4);
                            composer.k0(cancelAction);
                        }
                        Widgets.button("Cancel", (ClickAction) cancelAction, cancelModifier, null, false, false, composer, 390, 56);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            case 3:
                {
                    // These four ComposeUiNodeShortcuts values are passed to Updater.set in the same order for every row
                    // and avatar box emitted below, together with wi0.q for the key hash.
                    NodeSetter setModifier = ComposeUiNodeShortcuts.p;
                    NodeSetter setKeyHash = ComposeUiNodeShortcuts.s;
                    NodeSetter setLocals = ComposeUiNodeShortcuts.q;
                    NodeSetter setMeasurePolicy = ComposeUiNodeShortcuts.r;
                    MainViewModel controller = (MainViewModel) captured0;
                    List colors = (List) captured1;
                    FocusHandle focusRequester = (FocusHandle) captured2;
                    PageDatabase host = (PageDatabase) captured3;
                    Object column = receiver;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    int changed = (Integer) changedArg;
                    column.getClass();
                    if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                        TextComposableShortcut.b("Who's watching?", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, Typography.HEADING,
                                composer, 6, 0, 65534);
                        TextComposableShortcut.b("Each profile keeps its own favorites and history. Kids shows family groups only.", null,
                                0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.BODY, composer, 6, 0, 65534);
                        composer.b0(-188453060);
                        // The running index lets only the first profile, at index 0, attach
                        // focusRequester to its select button.
                        Iterator iterator = controller.getProfiles().iterator();
                        int index = 0;
                        while (iterator.hasNext()) {
                            int nextIndex = index + 1;
                            Profile profile = (Profile) iterator.next();
                            VerticalAlignment centerVertically = dq0.v;
                            RowPolicy rowPolicy = Rows.row(new sd(8.0F, new AlignLambda((byte) 4)), centerVertically, composer, 54);
                            // Long.hashCode folds composer.U into an int as (int)(U ^ (U >>> 32))
                            // before it is handed to wi0.q.
                            int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                            PersistentHashMap rowLocals = composer.l();
                            Modifier2 rowModifier = h43.L(composer, emptyModifier);
                            NodeOwner.COMPANION.getClass();
                            // This e0() is matched by the p(true) at the end of the iteration. The
                            // avatar box's e0() is matched by the p(true) after the initial
                            // letter, so content moved outside those spans leaves the row or the
                            // box.
                            composer.e0();
                            // The boolean field T chooses between k(nodeFactory) and n0() before
                            // the setters run.
                            if (composer.inserting) {
                                composer.k(nodeFactory);
                            } else {
                                composer.n0();
                            }
                            Updater.set(setMeasurePolicy, composer, rowPolicy);
                            Updater.set(setLocals, composer, rowLocals);
                            wi0.q(rowKeyHash, composer, setKeyHash, composer);
                            Updater.set(setModifier, composer, rowModifier);
                            Modifier2 avatarSize = SizeModifierShortcuts.a0(emptyModifier, 28.0F);
                            int colorIndex = profile.color;
                            String name = profile.name;
                            long id = profile.id;
                            // The color is picked modulo the list size, so colorIndex 8 with six
                            // colors uses entry 2. colors must be non-empty and colorIndex
                            // non-negative, or get throws. The left shift by 32 moves the value's
                            // low 32 bits into the high half of the long passed to i11.z.
                            Modifier2 avatarModifier = i11.z(avatarSize,
                                    ((Number) colors.get(colorIndex % colors.size())).longValue() << 32, CircleShape.a);
                            BoxPolicy boxPolicy = hn.c(dq0.p, false);
                            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
                            PersistentHashMap boxLocals = composer.l();
                            Modifier2 boxModifier = h43.L(composer, avatarModifier);
                            composer.e0();
                            if (composer.inserting) {
                                composer.k(nodeFactory);
                            } else {
                                composer.n0();
                            }
                            Updater.set(setMeasurePolicy, composer, boxPolicy);
                            Updater.set(setLocals, composer, boxLocals);
                            wi0.q(boxKeyHash, composer, setKeyHash, composer);
                            Updater.set(setModifier, composer, boxModifier);
                            // The result of KotlinTextShortcuts.l0(name, 1) becomes the avatar letter. It is
                            // uppercased with Locale.ROOT so the letter does not depend on the
                            // device language; for example, Turkish rules would otherwise map i to
                            // a dotted capital.
                            String initial = KotlinTextShortcuts.l0(name, 1).toUpperCase(Locale.ROOT);
                            initial.getClass();
                            TextComposableShortcut.b(initial, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, Typography.AVATAR, composer, 0,
                                    0, 65534);
                            composer.p(true);
                            String kidsSuffix = profile.kids ? " \u00b7 Kids" : "";
                            Profile active = controller.findActiveProfile();
                            // The check mark is appended only when the active profile's id equals
                            // this profile's id. A null active profile leaves it off.
                            String label = wi0.l(name, kidsSuffix, active != null && id == active.id ? "  \u2713" : "");
                            // activeProfile() is read a second time instead of reusing active.
                            // Both reads use the same id comparison to produce the label mark and
                            // the isActive flag.
                            Profile activeAgain = controller.findActiveProfile();
                            boolean isActive = activeAgain != null && id == activeAgain.id;
                            // Every select button starts from ElementConfig(1.0F, true). Only index 0 adds
                            // focusRequester through pf.s; the rest append emptyModifier.
                            Modifier2 buttonModifier = new ElementConfig(1.0F, true)
                                    .then(index == 0 ? pf.s(emptyModifier, focusRequester) : emptyModifier);
                            boolean selectChanged = composer.f(controller) | composer.f(profile);
                            Object selectAction = composer.Q();
                            if (selectChanged || selectAction == empty) {
                                selectAction = new ProfileLambda(controller, profile, (byte) 1);
                                composer.k0(selectAction);
                            }
                            Widgets.button(label, (ClickAction) selectAction, buttonModifier, null, isActive, false, composer, 0,
                                    40);
                            // Profile 1 cannot be deleted
                            if (id != 1L) {
                                // The delete path and the no-delete path open groups with
                                // different keys. The shared p(false) after the if/else closes
                                // whichever one was opened.
                                composer.b0(344220290);
                                IconSet iconSet = IconCatalog.a;
                                IconImage deleteIcon = IconCatalog.h();
                                // The delete action captures controller, host and profile and is
                                // rebuilt when any of them reports a change.
                                boolean deleteChanged = composer.f(controller) | composer.h(host) | composer.f(profile);
                                Object deleteAction = composer.Q();
                                if (deleteChanged || deleteAction == empty) {
                                    deleteAction = new ProfileDeleteLambda(controller, host, profile, (byte) 0);
                                    composer.k0(deleteAction);
                                }
                                Widgets.button(null, (ClickAction) deleteAction, null, deleteIcon, false, false, composer, 6, 52);
                            } else {
                                composer.b0(329266603);
                            }
                            composer.p(false);
                            // Closes the row opened by e0() at the top of this iteration.
                            composer.p(true);
                            index = nextIndex;
                        }
                        // Closes the group opened by b0(-188453060) around the profile loop.
                        composer.p(false);
                        // Creation buttons appear only when fewer than five profiles exist and the
                        // active profile is missing or not a kids profile. Four profiles with a
                        // non-kids active profile shows them; five hides them; a kids active
                        // profile hides them at any count. Both hidden cases open the same
                        // b0(-1561310809) key.
                        if (controller.getProfiles().size() < 5) {
                            Profile active = controller.findActiveProfile();
                            if (active == null || !active.kids) {
                                composer.b0(-188421571);
                                RowPolicy rowPolicy = Rows.row(new sd(8.0F, new AlignLambda((byte) 4)), dq0.u, composer, 6);
                                int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                                PersistentHashMap rowLocals = composer.l();
                                Modifier2 rowModifier = h43.L(composer, emptyModifier);
                                NodeOwner.COMPANION.getClass();
                                composer.e0();
                                if (composer.inserting) {
                                    composer.k(nodeFactory);
                                } else {
                                    composer.n0();
                                }
                                Updater.set(setMeasurePolicy, composer, rowPolicy);
                                Updater.set(setLocals, composer, rowLocals);
                                wi0.q(rowKeyHash, composer, setKeyHash, composer);
                                Updater.set(setModifier, composer, rowModifier);
                                IconSet iconSet = IconCatalog.a;
                                IconImage addIcon = IconCatalog.e();
                                boolean addChanged = composer.f(controller) | composer.h(host);
                                Object addAction = composer.Q();
                                if (addChanged || addAction == empty) {
                                    // Bytes 0 and 1 give the plain and kids buttons separate
                                    // ProfileCreateLambda bodies. Both are rebuilt when controller
                                    // or host change.
                                    addAction = new ProfileCreateLambda(controller, host, (byte) 0);
                                    composer.k0(addAction);
                                }
                                Widgets.button("New Profile", (ClickAction) addAction, null, addIcon, false, false, composer, 6, 52);
                                IconImage addKidsIcon = IconCatalog.e();
                                boolean addKidsChanged = composer.f(controller) | composer.h(host);
                                Object addKidsAction = composer.Q();
                                if (addKidsChanged || addKidsAction == empty) {
                                    addKidsAction = new ProfileCreateLambda(controller, host, (byte) 1);
                                    composer.k0(addKidsAction);
                                }
                                Widgets.button("New Kids Profile", (ClickAction) addKidsAction, null, addKidsIcon, false, false,
                                        composer, 6, 52);
                                composer.p(true);
                            } else {
                                composer.b0(-1561310809);
                            }
                        } else {
                            composer.b0(-1561310809);
                        }
                        // Closes whichever group the creation check opened, whether it is the
                        // button row's group or the empty -1561310809 group.
                        composer.p(false);
                        boolean controllerChanged = composer.f(controller);
                        Object closeAction = composer.Q();
                        if (controllerChanged || closeAction == empty) {
                            closeAction = new ViewModelAction(controller, (byte) 0);
                            composer.k0(closeAction);
                        }
                        Widgets.button("Close", (ClickAction) closeAction, null, null, false, false, composer, 6, 60);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            case 4:
                {
                    FocusHandle focusRequester = (FocusHandle) captured0;
                    MainViewModel controller = (MainViewModel) captured1;
                    Context context = (Context) captured2;
                    // Only getValue() is read from confirmPending here, to pick the label; the
                    // same object is handed to ResetLambda.
                    MutableState confirmPending = (MutableState) captured3;
                    Object column = receiver;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    int changed = (Integer) changedArg;
                    column.getClass();
                    // Because fallback is false, this is the same test used in kinds 2, 3 and 5.
                    if (composer.T(changed & 1, (changed & 0x11) != 16 ? true : fallback)) {
                        TextComposableShortcut.b("Forgot Your PIN?", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, Typography.HEADING,
                                composer, 6, 0, 65534);
                        TextComposableShortcut.b("The PIN can't be recovered. To remove it, reset Prism on this TV: playlists, profiles, favorites, locks, groups, followed teams and settings. A backup brings them back, PIN included.",
                                null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.BODY, composer, 6, 0, 65534);
                        // Only the Keep Everything button is tied to focusRequester; the reset
                        // button uses the plain full-width modifier.
                        Modifier2 keepModifier = pf.s(SizeModifierShortcuts.A(emptyModifier, 1.0F), focusRequester);
                        boolean controllerChanged = composer.f(controller);
                        Object keepAction = composer.Q();
                        if (controllerChanged || keepAction == empty) {
                            keepAction = new ViewModelAction(controller, (byte) 6);
                            composer.k0(keepAction);
                        }
                        Widgets.button("Keep Everything", (ClickAction) keepAction, keepModifier, null, true, false, composer,
                                24582, 40);
                        // A false confirmPending gives the plain reset label, and a true one gives
                        // the press-again label. Any change in this value shows up the next time
                        // this block runs.
                        String resetLabel = ((Boolean) confirmPending.getValue()).booleanValue()
                                ? "Press again to reset Prism"
                                : "Reset Prism";
                        IconSet iconSet = IconCatalog.a;
                        IconImage resetIcon = IconCatalog.h();
                        Modifier2 resetModifier = SizeModifierShortcuts.A(emptyModifier, 1.0F);
                        // The reset action is rebuilt only when context changes. confirmPending is
                        // captured when it is first built and is not compared afterwards.
                        boolean contextChanged = composer.h(context);
                        Object resetAction = composer.Q();
                        if (contextChanged || resetAction == empty) {
                            resetAction = new ResetLambda(context, confirmPending, (byte) 15);
                            composer.k0(resetAction);
                        }
                        Widgets.button(resetLabel, (ClickAction) resetAction, resetModifier, resetIcon, false, false, composer, 384,
                                48);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            case 5:
                {
                    TextPrompt prompt = (TextPrompt) captured0;
                    FocusHandle focusRequester = (FocusHandle) captured1;
                    MainViewModel controller = (MainViewModel) captured2;
                    MutableState text = (MutableState) captured3;
                    Object column = receiver;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    int changed = (Integer) changedArg;
                    column.getClass();
                    if (composer.T(changed & 1, (changed & 0x11) != 16)) {
                        String title = prompt.title;
                        String hint = prompt.hint;
                        boolean multiline = prompt.multiline;
                        TextComposableShortcut.b(title, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, Typography.HEADING, composer, 0, 0,
                                65534);
                        // The hint is drawn as body text only when it is non-empty and the prompt
                        // is multiline. Single-line prompts use the hint as the placeholder
                        // instead, and multiline prompts get an empty placeholder. Example: hint
                        // "Name" with multiline false gives no body text and placeholder "Name".
                        if (hint.length() > 0 && multiline) {
                            composer.b0(984698727);
                            TextComposableShortcut.b(prompt.hint, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.BODY, composer,
                                    0, 0, 65534);
                        } else {
                            composer.b0(453618975);
                        }
                        // Closes whichever of the two b0 groups the hint check opened.
                        composer.p(false);
                        String value = (String) text.getValue();
                        // The value setter is guarded only by the empty check, so it is built once
                        // around the first text holder and never rebuilt.
                        Object rememberedSetter = composer.Q();
                        if (rememberedSetter == empty) {
                            rememberedSetter = new StateLambda(text, (byte) 3);
                            composer.k0(rememberedSetter);
                        }
                        OneArgumentFunction onValueChange = (OneArgumentFunction) rememberedSetter;
                        // Every field starts at full width. Multiline fields append SizeModifierShortcuts.H with 160
                        // before focusRequester is attached, while single-line fields append
                        // emptyModifier.
                        Modifier2 fieldModifier = pf.s(
                                SizeModifierShortcuts.A(emptyModifier, 1.0F).then(multiline ? SizeModifierShortcuts.H(emptyModifier, 160.0F) : emptyModifier),
                                focusRequester);
                        String placeholder = multiline ? "" : hint;
                        boolean singleLine = !multiline;
                        boolean submitChanged = composer.f(controller) | composer.f(prompt);
                        Object submitAction = composer.Q();
                        if (submitChanged || submitAction == empty) {
                            // Byte 0 builds the action handed to textField, and byte 1 builds the
                            // Save action. Both capture the same controller, prompt and text, and
                            // are rebuilt when controller or prompt change.
                            submitAction = new PromptLambda(controller, prompt, text, (byte) 0);
                            composer.k0(submitAction);
                        }
                        Inputs.textField(value, onValueChange, fieldModifier, placeholder, singleLine, (ClickAction) submitAction,
                                composer, 48, 48);
                        RowPolicy rowPolicy = Rows.row(new sd(10.0F, new AlignLambda((byte) 4)), dq0.u, composer, 6);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        PersistentHashMap rowLocals = composer.l();
                        Modifier2 rowModifier = h43.L(composer, emptyModifier);
                        NodeOwner.COMPANION.getClass();
                        composer.e0();
                        if (composer.inserting) {
                            composer.k(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        // This row applies its values through the ComposeUiNodeShortcuts fields directly and calls
                        // Updater.syncHash(composer) between the key hash and the modifier, where kind 3 uses
                        // wi0.q instead.
                        Updater.set(ComposeUiNodeShortcuts.r, composer, rowPolicy);
                        Updater.set(ComposeUiNodeShortcuts.q, composer, rowLocals);
                        Integer keyHash = rowKeyHash;
                        Updater.set(ComposeUiNodeShortcuts.s, composer, keyHash);
                        Updater.syncHash(composer);
                        Updater.set(ComposeUiNodeShortcuts.p, composer, rowModifier);
                        IconSet iconSet = IconCatalog.a;
                        IconImage saveIcon = (IconImage) IconCatalog.u.getValue();
                        boolean saveChanged = composer.f(controller) | composer.f(prompt);
                        Object saveAction = composer.Q();
                        if (saveChanged || saveAction == empty) {
                            saveAction = new PromptLambda(controller, prompt, text, (byte) 1);
                            composer.k0(saveAction);
                        }
                        Widgets.button("Save", (ClickAction) saveAction, null, saveIcon, true, false, composer, 24582, 36);
                        boolean controllerChanged = composer.f(controller);
                        Object cancelAction = composer.Q();
                        if (controllerChanged || cancelAction == empty) {
                            cancelAction = new ViewModelAction(controller, (byte) 1);
                            composer.k0(cancelAction);
                        }
                        Widgets.button("Cancel", (ClickAction) cancelAction, null, null, false, false, composer, 6, 60);
                        // Closes the row opened by e0() that holds the Save and Cancel buttons.
                        composer.p(true);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            case 6:
                {
                    // Note the capture order: captured3 holds the followed-teams list and
                    // captured1 the alerts state, matching the parameter order of the kind 6
                    // constructor.
                    PrismPreferences settings = (PrismPreferences) captured0;
                    MutableState followedTeams = (MutableState) captured3;
                    MutableState alertsEnabled = (MutableState) captured1;
                    MainViewModel controller = (MainViewModel) captured2;
                    Object item = receiver;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    int changed = (Integer) changedArg;
                    item.getClass();
                    if (composer.T(changed & 1, (changed & 0x11) != 16 ? true : fallback)) {
                        TextComposableShortcut.b("Sports", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, Typography.HEADING, composer, 6,
                                0, 65534);
                        TextComposableShortcut.b("Scores come from ESPN's free public feeds. Prism checks every 15 s while a match is live and every 5 min otherwise, only while it's open.",
                                null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.BODY, composer, 6, 0, 65534);
                        q61.b(composer, SizeModifierShortcuts.H(emptyModifier, 8.0F));
                        // The followed-team count is read fresh on each pass and passed to wi0.h
                        // together with the two text fragments.
                        String alertsSummary = wi0.h(((List) followedTeams.getValue()).size(),
                                "Goals, red cards, kick-off and full time for the ", " teams you follow");
                        boolean enabled = (Boolean) alertsEnabled.getValue();
                        boolean settingsChanged = composer.h(settings);
                        Object toggleAction = composer.Q();
                        // The toggle action is rebuilt only when settings changes; alertsEnabled
                        // is captured when it is first built.
                        if (settingsChanged || toggleAction == empty) {
                            toggleAction = new ToggleLambda(settings, alertsEnabled, (byte) 6);
                            composer.k0(toggleAction);
                        }
                        Inputs.switchRow("Goal alerts", alertsSummary, enabled, (ClickAction) toggleAction, null, composer, 6);
                        // The two q61.b calls with 8.0F and 4.0F sit between the header, the
                        // alerts row and the leagues row.
                        q61.b(composer, SizeModifierShortcuts.H(emptyModifier, 4.0F));
                        VerticalAlignment centerVertically = dq0.v;
                        RowPolicy rowPolicy = Rows.row(lj.c, centerVertically, composer, 48);
                        int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
                        PersistentHashMap rowLocals = composer.l();
                        Modifier2 rowModifier = h43.L(composer, emptyModifier);
                        NodeOwner.COMPANION.getClass();
                        composer.e0();
                        if (composer.inserting) {
                            composer.k(nodeFactory);
                        } else {
                            composer.n0();
                        }
                        Updater.set(ComposeUiNodeShortcuts.r, composer, rowPolicy);
                        Updater.set(ComposeUiNodeShortcuts.q, composer, rowLocals);
                        Integer keyHash = rowKeyHash;
                        Updater.set(ComposeUiNodeShortcuts.s, composer, keyHash);
                        Updater.syncHash(composer);
                        Updater.set(ComposeUiNodeShortcuts.p, composer, rowModifier);
                        TextStyle labelStyle = TextStyles.LABEL;
                        TextComposableShortcut.b("Leagues on the Sports tab", new ElementConfig(1.0F, true), 0L, 0L, 0L, null, 0L, 0, false, 0, 0,
                                null, labelStyle, composer, 6, 0, 65532);
                        IconSet iconSet = IconCatalog.a;
                        IconImage teamsIcon = IconCatalog.g();
                        boolean controllerChanged = composer.f(controller);
                        Object teamsAction = composer.Q();
                        if (controllerChanged || teamsAction == empty) {
                            // The Followed Teams action depends only on controller, so it is
                            // rebuilt when controller changes.
                            teamsAction = new NavigationLambda(controller, (byte) 28);
                            composer.k0(teamsAction);
                        }
                        Widgets.button("Followed Teams", (ClickAction) teamsAction, null, teamsIcon, false, false, composer, 6, 52);
                        // Closes the row opened by e0() that holds the leagues label and the
                        // Followed Teams button.
                        composer.p(true);
                    } else {
                        composer.W();
                    }
                    return unit;
                }
            default:
                {
                    jn2 fieldState = (jn2) captured0;
                    e91 manager = (e91) captured1;
                    yy2 value = (yy2) captured2;
                    dr1 layout = (dr1) captured3;
                    Modifier2 modifier = (Modifier2) receiver;
                    ComposerImpl composer = (ComposerImpl) composerArg;
                    ((Integer) changedArg).getClass();
                    composer.b0(-84507373);
                    // The p20 holder is rebuilt whenever the boolean read from oy.s differs from
                    // the previous pass, using composer.g for the comparison.
                    boolean localFlag = (Boolean) composer.j(oy.s);
                    boolean flagChanged = composer.g(localFlag);
                    Object rememberedHolder = composer.Q();
                    if (flagChanged || rememberedHolder == empty) {
                        rememberedHolder = new p20(localFlag);
                        composer.k0(rememberedHolder);
                    }
                    p20 holder = (p20) rememberedHolder;
                    // eligible is 0 when fieldState.a equals 16L and 1 otherwise. A value of 16L
                    // therefore always sends control to the emptyModifier branch.
                    int eligible = fieldState.a == 16L ? 0 : 1;
                    Modifier2 result;
                    // All four conditions must hold: a() on the oy.n value, manager.c(), vz2.d on
                    // value.b, and eligible. Because && stops at the first false one, the later
                    // calls are skipped.
                    if (((v81) (wa3) composer.j(oy.n)).a() && manager.c() && vz2.d(value.b) && eligible != 0) {
                        composer.b0(-707487962);
                        hc text = value.a;
                        long range = value.b;
                        // range is wrapped in a vz2 and passed to i11.r together with the text and
                        // the cached j20 block.
                        vz2 rangeKey = new vz2(range);
                        boolean holderChanged = composer.h(holder);
                        Object rememberedEffect = composer.Q();
                        if (holderChanged || rememberedEffect == empty) {
                            rememberedEffect = new j20(holder, null, (byte) 9);
                            composer.k0(rememberedEffect);
                        }
                        i11.r(text, rangeKey, (TwoArgumentFunction) rememberedEffect, composer);
                        // The i3 block is rebuilt when any of holder, layout, value, manager or
                        // fieldState reports a change. f30.H then combines it with the incoming
                        // modifier to form the result.
                        boolean inputsChanged = composer.h(holder) | composer.h(layout) | composer.f(value)
                                | composer.h(manager) | composer.f(fieldState);
                        Object rememberedBlock = composer.Q();
                        if (inputsChanged || rememberedBlock == empty) {
                            rememberedBlock = new i3(holder, layout, value, manager, fieldState, (byte) 9);
                            composer.k0(rememberedBlock);
                        }
                        result = f30.H(modifier, (OneArgumentFunction) rememberedBlock);
                        composer.p(false);
                    } else {
                        composer.b0(-705473241);
                        composer.p(false);
                        result = emptyModifier;
                    }
                    // Closes the b0(-84507373) group on both paths; each inner branch has already
                    // closed its own group.
                    composer.p(false);
                    return result;
                }
        }
    }

    /**
     * Fixes kind to 6. The parameters come in a different order from the fields (captured3 before
     * captured1), so callers must pass the followed-teams state second and the alerts state third.
     */
    public SettingsPanelLambda(PrismPreferences captured0, MutableState captured3, MutableState captured1, MainViewModel captured2) {
        kind = 6;
        this.captured0 = captured0;
        this.captured3 = captured3;
        this.captured1 = captured1;
        this.captured2 = captured2;
    }

    /**
     * Generic form for kinds 0, 2 to 5 and the default branch. The caller must pass captures whose
     * types match the casts that g performs for the given kind.
     */
    public SettingsPanelLambda(Object captured0, Object captured1, Object captured2, Object captured3, byte kind) {
        this.kind = kind;
        this.captured0 = captured0;
        this.captured1 = captured1;
        this.captured2 = captured2;
        this.captured3 = captured3;
    }
}
