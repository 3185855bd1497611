/*
 * Dialog body with two layouts, chosen by the kind byte that the constructor sets. Kind 0 builds a
 * purchase panel whose texts and buttons follow the PurchaseState held in the shared state:
 * loading, error, owned or available. Its buy, close and restore actions are remembered in the
 * composer and rebuilt only when their inputs change. Kind 1 lists the groups in the state as rows
 * for adding the file, followed by new-group, cancel and a spacer. In each layout the first
 * focusable item receives the focus target.
 */
package unnamed;

import android.content.Context;

import java.util.List;

import kotlin.Unit;

public final class DialogContentLambda implements ContentBlock {
    /**
     * 0 for the purchase panel built by the first constructor, 1 for the group list built by the
     * second.
     */
    public final byte kind;
    /**
     * subject is a Context for kind 0 and a FileState for kind 1; target is likewise a
     * PurchaseManager or a PageDatabase.
     */
    public final Object subject;
    public final FocusHandle focusTarget;
    public final MainViewModel viewModel;
    /**
     * Holds a PurchaseState for kind 0 and a List of GroupItem rows for kind 1; it is read with
     * getValue on every invocation.
     */
    public final StateHolder state;
    public final Object target;

    public DialogContentLambda(StateHolder state, FocusHandle focusTarget, Context subject, PurchaseManager target, MainViewModel viewModel) {
        this.kind = (byte) 0;
        this.state = state;
        this.focusTarget = focusTarget;
        this.subject = subject;
        this.target = target;
        this.viewModel = viewModel;
    }

    /**
     * The three arguments are the layout scope, the composer and the change flags; each case casts
     * them before use.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        // rememberedValue is compared against this marker as meaning nothing is stored yet, so
        // each remember block below builds its action on first run as well as when an input
        // changes.
        EmptyMarker emptyMarker = EmptyMarkers.EMPTY;
        Object obj4 = this.target;
        StateHolder mutableState = this.state;
        FocusHandle focus = this.focusTarget;
        Object obj5 = this.subject;
        Modifier2 modifier = EmptyModifier.INSTANCE;
        switch (b) {
            case 0: {
                Context context = (Context) obj5;
                PurchaseManager purchaseManager = (PurchaseManager) obj4;
                Object scope = obj;
                Composer1 composer = (Composer1) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                // When shouldExecute returns false nothing is emitted and the composer skips to
                // the group end. Flags bit 0 is passed on, and the second argument is false only
                // when bit 4 is set without bit 0; for example, flags 16 gives false and 17 gives
                // true.
                if (!composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    composer.skipToGroupEnd();
                } else {
                    UiHelpers.LoadingIndicator(Ad.HOUSE_AD, 44.0f, null, composer, 48, 4);
                    TextComposables.Text("Remove Ads for life", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.HEADLINE, composer, 6, 0, 65534);
                    TextStyle bodyStyle = TextStyles.BODY;
                    TextComposables.Text("One payment, no subscription. Ads disappear from Home, shelves and the pause screen on this Google account.", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0, 65534);
                    // Each state case is wrapped in its own replace group. The loading, error and
                    // owned cases add one line of text, while the available case adds nothing here
                    // because its price goes on the buy button.
                    PurchaseState purchaseState = (PurchaseState) mutableState.getValue();
                    if (Equality.areEqual(purchaseState, NotPurchasedState.INSTANCE)) {
                        composer.startReplaceGroup(-984559597);
                        TextComposables.Text("Checking Google Play…", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0, 65534);
                        composer.endGroup(false);
                    } else if (purchaseState instanceof PurchaseError) {
                        composer.startReplaceGroup(-984556318);
                        // The error and owned lines reuse the body style, copied with a different
                        // first argument; the error wording comes from PurchaseError.message.
                        TextStyle errorStyle = TextStyle.copy(bodyStyle, -106609678221312L, 0L, null, null, 0L, 0L, null, 16777214);
                        TextComposables.Text(((PurchaseError) purchaseState).message, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, errorStyle, composer, 0, 0, 65534);
                        composer.endGroup(false);
                    } else if (Equality.areEqual(purchaseState, PurchasedState.INSTANCE)) {
                        composer.startReplaceGroup(-984552823);
                        TextStyle ownedStyle = TextStyle.copy(bodyStyle, -58316619268489216L, 0L, null, null, 0L, 0L, null, 16777214);
                        TextComposables.Text("Thank you. Prism is ad-free on this account.", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, ownedStyle, composer, 6, 0, 65534);
                        composer.endGroup(false);
                    } else if (purchaseState instanceof PurchaseAvailable) {
                        composer.startReplaceGroup(-984548121);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-984561410);
                        composer.endGroup(false);
                        // An unmatched PurchaseState closes its group, calls noBranchMatched and
                        // returns null instead of unit.
                        aw0.h();
                        return null;
                    }
                    // The buttons sit in a row spaced 10 apart. The node is created on insertion
                    // and reused otherwise, and its policy, locals, key hash and modifier are
                    // applied through rememberValue before any child is emitted.
                    RowPolicy rowPolicy = RowPolicies.create(new sd(10.0f, new AlignLambda((byte) 4)), Alignments.ROW_TOP, composer, 6);
                    int hashCode = Long.hashCode(composer.compoundKeyHash);
                    PersistentHashMap locals = composer.currentLocals();
                    Modifier2 materialized = ComposeUtils2.rememberDerived(composer, modifier);
                    NodeOwner.COMPANION.getClass();
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(LayoutNode.Constructor);
                    } else {
                        composer.useNode();
                    }
                    ComposeUtils.setValue(NodeSetters.SET_MEASURE_POLICY, composer, rowPolicy);
                    ComposeUtils.setValue(NodeSetters.SET_LOCALS, composer, locals);
                    ComposeUtils.setValue(NodeSetters.SET_KEY_HASH, composer, Integer.valueOf(hashCode));
                    ComposeUtils.emitFirstFrameOnce(composer);
                    ComposeUtils.setValue(NodeSetters.SET_MODIFIER, composer, materialized);
                    // The state is read again here, and z decides three things: whether the buy
                    // button appears, which label the second button gets, and which button
                    // receives focus.
                    PurchaseState purchaseState2 = (PurchaseState) mutableState.getValue();
                    boolean z = purchaseState2 instanceof PurchaseAvailable;
                    if (z) {
                        composer.startReplaceGroup(-603892149);
                        String buyLabel = "Buy for ".concat(((PurchaseAvailable) purchaseState2).price);
                        Modifier2 buyModifier = FocusModifiers.withFocus(modifier, focus);
                        // The non-short-circuit | makes both change checks run on every pass.
                        boolean h = composer.changedInstance(context) | composer.changedInstance(purchaseManager);
                        Object buyAction = composer.rememberedValue();
                        if (h || buyAction == emptyMarker) {
                            buyAction = new SwitchTask(context, purchaseManager, (byte) 14);
                            composer.updateRememberedValue(buyAction);
                        }
                        // When the product is available the buy button takes the focus target;
                        // otherwise the close button takes it below.
                        UiComponents.selectableCard(buyLabel, (ClickAction) buyAction, buyModifier, null, true, false, composer, 24576, 40);
                    } else {
                        composer.startReplaceGroup(-620979845);
                    }
                    composer.endGroup(false);
                    String str = z ? "Not now" : "Close";
                    Modifier2 closeModifier = modifier;
                    if (!z) {
                        closeModifier = FocusModifiers.withFocus(closeModifier, focus);
                    }
                    MainViewModel mainViewModel = this.viewModel;
                    boolean f = composer.changed(mainViewModel);
                    Object closeAction = composer.rememberedValue();
                    if (f || closeAction == emptyMarker) {
                        closeAction = new ViewModelAction(mainViewModel, (byte) 5);
                        composer.updateRememberedValue(closeAction);
                    }
                    UiComponents.selectableCard(str, (ClickAction) closeAction, closeModifier, null, false, false, composer, 0, 56);
                    // Restore is shown in every state except owned, and its remembered action
                    // depends only on the purchase manager.
                    if (!(purchaseState2 instanceof PurchasedState)) {
                        composer.startReplaceGroup(-603462582);
                        IconSet iconBundle = IconCatalog.a;
                        IconImage restoreIcon = IconCatalog.f();
                        boolean h2 = composer.changedInstance(purchaseManager);
                        Object restoreAction = composer.rememberedValue();
                        if (h2 || restoreAction == emptyMarker) {
                            restoreAction = new PurchaseAction(purchaseManager, (byte) 13);
                            composer.updateRememberedValue(restoreAction);
                        }
                        UiComponents.selectableCard("Restore", (ClickAction) restoreAction, null, restoreIcon, false, false, composer, 6, 52);
                    } else {
                        composer.startReplaceGroup(-620979845);
                    }
                    composer.endGroup(false);
                    // The true argument closes the row node opened by startReusableNode, while the
                    // earlier false calls close replace groups.
                    composer.endGroup(true);
                }
                return unit;
            }
            default: {
                FileState fileState = (FileState) obj5;
                PageDatabase pageDatabase = (PageDatabase) obj4;
                Object scope = obj;
                Composer1 composer2 = (Composer1) obj2;
                int flags = (Integer) obj3;
                scope.getClass();
                if (!composer2.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
                    composer2.skipToGroupEnd();
                } else {
                    TextStyle titleStyle = TextStyles.HEADLINE;
                    TextComposables.Text(StringConcat.concat("Add ", fileState.item.name, " to"), null, 0L, 0L, 0L, null, 0L, 2, false, 2, 0, null, titleStyle, composer2, 0, 3120, 55294);
                    composer2.startReplaceGroup(2065776854);
                    int index = 0;
                    // Rows come from the current list. The index lets only row 0 take the focus
                    // target, and an index that has gone negative through int overflow triggers
                    // throwIndexOverflow instead of drawing a row.
                    for (Object element : (List) mutableState.getValue()) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            Lists.indexOverflow();
                            throw null;
                        }
                        GroupItem groupItem = (GroupItem) element;
                        // The label is name, a middle dot and detail; name "Kids" and detail "3
                        // items" give "Kids · 3 items".
                        String str2 = groupItem.name + " · " + groupItem.detail;
                        Modifier2 rowModifier = Equality.fillWidth(modifier, 1.0f).then(index == 0 ? FocusModifiers.withFocus(modifier, focus) : modifier);
                        // The row action is rebuilt when the view model, database, group item or
                        // file state changes; each loop pass remembers its own value within the
                        // surrounding replace group.
                        boolean f3 = composer2.changed(this.viewModel) | composer2.changedInstance(pageDatabase) | composer2.changed(groupItem) | composer2.changed(fileState);
                        Object rowAction = composer2.rememberedValue();
                        if (f3 || rowAction == emptyMarker) {
                            GroupAction groupAction = new GroupAction(this.viewModel, groupItem, pageDatabase, fileState, (byte) 1);
                            composer2.updateRememberedValue(groupAction);
                            rowAction = groupAction;
                        }
                        UiComponents.selectableCard(str2, (ClickAction) rowAction, rowModifier, null, false, false, composer2, 0, 56);
                        index = nextIndex;
                    }
                    composer2.endGroup(false);
                    IconSet iconBundle = IconCatalog.a;
                    IconImage addIcon = IconCatalog.e();
                    // With an empty list no row took focus, so the new-group button takes the
                    // focus target instead.
                    Modifier2 newGroupModifier = Equality.fillWidth(modifier, 1.0f).then(((List) mutableState.getValue()).isEmpty() ? FocusModifiers.withFocus(modifier, focus) : modifier);
                    boolean f4 = composer2.changed(this.viewModel) | composer2.changed(fileState);
                    Object newGroupAction = composer2.rememberedValue();
                    if (f4 || newGroupAction == emptyMarker) {
                        newGroupAction = new SwitchTask(this.viewModel, fileState, (byte) 20);
                        composer2.updateRememberedValue(newGroupAction);
                    }
                    UiComponents.selectableCard("New Group…", (ClickAction) newGroupAction, newGroupModifier, addIcon, false, false, composer2, 6, 48);
                    Modifier2 cancelModifier = Equality.fillWidth(modifier, 1.0f);
                    MainViewModel mainViewModel2 = this.viewModel;
                    Object cancelAction = composer2.rememberedValue();
                    // The cancel action depends only on the view model.
                    if (composer2.changed(mainViewModel2) || cancelAction == emptyMarker) {
                        cancelAction = new ViewModelAction(mainViewModel2, (byte) 11);
                        composer2.updateRememberedValue(cancelAction);
                    }
                    UiComponents.selectableCard("Cancel", (ClickAction) cancelAction, cancelModifier, null, false, false, composer2, 390, 56);
                    Spacers.space(composer2, Equality.height(modifier, 1.0f));
                }
                return unit;
            }
        }
    }

    /**
     * Sets kind 1. Its parameter order differs from the first constructor, so the fields are
     * matched by type, not by position.
     */
    public DialogContentLambda(FileState subject, FocusHandle focusTarget, MainViewModel viewModel, StateHolder state, PageDatabase target) {
        this.kind = (byte) 1;
        this.subject = subject;
        this.focusTarget = focusTarget;
        this.viewModel = viewModel;
        this.state = state;
        this.target = target;
    }
}
