/*
 * Builds the contents of two dialogs from one function object. Kind 0 draws a vertical list of
 * action cards for a single MediaItem, and kind 1 draws the phone pairing panel with status
 * text, buttons and a pairing QR code. Each constructor fixes kind and fills the same four Object
 * fields with different types, and g casts them back according to kind. Every card's click handler
 * is an action object that g takes from composer.Q and rebuilds, then hands to k0, only when one
 * of its captured inputs reports a change or nothing was stored yet.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

// Dialog content: the item action menu (kind 0) or the phone pairing panel (kind 1).
public final class ActionMenuContent implements ContentLambda {
	/**
	 * 0 selects the item-menu branch of g; any other value, such as the 1 set by the second
	 * constructor, selects the pairing panel.
	 */
	public final byte kind;
	/**
	 * Holds the MediaItem for kind 0 or the connected-phones holder for kind 1; g casts it by
	 * kind, so a kind that does not match the stored type fails with ClassCastException.
	 */
	public final Object subject;
	/**
	 * Passed through pf.s only to the first card of each dialog: the play card in kind 0 and the
	 * Done card in kind 1.
	 */
	public final FocusHandle focusRequester;
	public final MainViewModel viewModel;
	/**
	 * In kind 0 it hides the group cards and the rename, lock and hide cards; in kind 1 it
	 * switches the heading and description text and adds the Type Here Instead card.
	 */
	public final boolean altMode;
	/**
	 * GroupInfo for kind 0, RemoteServer for kind 1.
	 */
	public final Object context;
	/**
	 * The CoroutineScope scope for kind 0, the optional forward target string for kind 1.
	 */
	public final Object extra;
	/**
	 * PageDatabase for kind 0, the network-state holder for kind 1.
	 */
	public final Object source;

	/**
	 * Builds the item-menu variant; the group info, scope and database are stored in the shared
	 * Object fields and cast back in g.
	 */
	public ActionMenuContent(MediaItem item, FocusHandle focusRequester, MainViewModel viewModel, boolean altMode, GroupInfo groupInfo, CoroutineScope scope, PageDatabase dbRepository) {
		kind = 0;
		this.subject = item;
		this.focusRequester = focusRequester;
		this.viewModel = viewModel;
		this.altMode = altMode;
		this.context = groupInfo;
		this.extra = scope;
		this.source = dbRepository;
	}

	@Override
	public final Object g(Object scopeArg, Object composerArg, Object changedArg) {
		kotlin.Unit unit = Unit.INSTANCE;
		Modifier2 modifier = EmptyModifier.INSTANCE;
		EmptyMarker empty = EmptyMarkers.EMPTY;
		switch (kind) {
			case 0: {
				MediaItem item = (MediaItem) subject;
				GroupInfo groupInfo = (GroupInfo) context;
				CoroutineScope scope = (CoroutineScope) extra;
				PageDatabase dbRepository = (PageDatabase) source;
				ComposerImpl composer = (ComposerImpl) composerArg;
				int changed = (Integer) changedArg;
				// The menu is drawn only when T returns true for these bits of changed; otherwise
				// W is called and nothing is emitted.
				if (composer.T(changed & 1, (changed & 0x11) != 16)) {
					String title = item.name;
					ItemType type = item.kind;
					TextComposableShortcut.b(title, null, 0L, 0L, 0L, null, 0L, 2, false, 2, 0, null, Typography.TITLE, composer, 0, 3120, 55294);
					q61.b(composer, SizeModifierShortcuts.H(modifier, 2.0F));
					int ordinal = type.ordinal();
					// Maps the type's ordinal to a label: ordinal 0 gives Watch, 1 or 2 give Open,
					// and any later ordinal gives Play.
					String playLabel = ordinal != 0 ? ordinal != 1 && ordinal != 2 ? "Play" : "Open" : "Watch";
					IconSet base = IconCatalog.a;
					IconImage playIcon = IconCatalog.playIcon();
					Modifier2 playModifier = pf.s(SizeModifierShortcuts.A(modifier, 1.0F), focusRequester);
					MainViewModel viewModel = this.viewModel;
					// The stored play action is reused unless viewModel or item reports a change
					// through f, or the stored value is still EmptyMarkers.EMPTY; the same check guards every
					// action below.
					boolean invalid = composer.f(viewModel) | composer.f(item);
					Object playAction = composer.Q();
					if (invalid || playAction == empty) {
						playAction = new ItemAction(viewModel, item, (byte) 0);
						composer.k0(playAction);
					}
					// Only this card passes true as the fifth argument and carries the focus
					// modifier.
					UiComponents.selectableCard(playLabel, (ClickAction) playAction, playModifier, playIcon, true, false, composer, 24576, 32);
					// The card's action is ItemAction kind 1 in both states; only the label and
					// icon follow isPinned.
					boolean pinned = viewModel.isPinned(item);
					List<MediaItem> recentList = viewModel.recentlyViewed;
					IconImage favoriteIcon;
					String favoriteLabel;
					if (pinned) {
						favoriteIcon = IconCatalog.removeFavoriteIcon();
						favoriteLabel = "Remove from Favorites";
					} else {
						favoriteIcon = (IconImage) IconCatalog.addFavoriteIcon.getValue();
						favoriteLabel = "Add to Favorites";
					}
					Modifier2 favoriteModifier = SizeModifierShortcuts.A(modifier, 1.0F);
					boolean favoriteInvalid = composer.f(viewModel) | composer.f(item);
					Object favoriteAction = composer.Q();
					if (favoriteInvalid || favoriteAction == empty) {
						favoriteAction = new ItemAction(viewModel, item, (byte) 1);
						composer.k0(favoriteAction);
					}
					UiComponents.selectableCard(favoriteLabel, (ClickAction) favoriteAction, favoriteModifier, favoriteIcon, false, false, composer, 384, 48);
					ItemType live = ItemType.LIVE;
					if (type == live) {
						// Each optional section opens with b0 and is closed by a p(false) after
						// its if. The else arms call b0 too, so every path makes the same number
						// of open and close calls.
						composer.b0(-490093600);
						boolean isAdded = false;
						// Scans recentlyViewed for an entry whose id matches item.id through
						// SizeModifierShortcuts.l, stopping at the first match; an empty list leaves isAdded false.
						if (!recentList.isEmpty()) {
							ListIterator iterator = recentList.listIterator();
							while (iterator.hasNext()) {
								if (SizeModifierShortcuts.l(((MediaItem) iterator.next()).id, item.id)) {
									isAdded = true;
									break;
								}
							}
						}
						String multiviewLabel;
						if (isAdded) {
							multiviewLabel = "Remove from Multiview";
						} else {
							// Shows the current count against a cap of 2 when limitedMultiview is
							// set and 4 otherwise; for example, one entry with the limited setting
							// gives Add to Multiview (1/2).
							multiviewLabel = StringFormats.format("Add to Multiview (", recentList.size(), "/", viewModel.app.config().settings.limitedMultiview ? 2 : 4, ")");
						}
						IconSet multiviewBase = IconCatalog.a;
						IconImage multiviewIcon = IconCatalog.multiviewIcon();
						Modifier2 multiviewModifier = SizeModifierShortcuts.A(modifier, 1.0F);
						boolean multiviewInvalid = composer.f(viewModel) | composer.f(item);
						Object multiviewAction = composer.Q();
						if (multiviewInvalid || multiviewAction == empty) {
							multiviewAction = new ItemAction(viewModel, item, (byte) 2);
							composer.k0(multiviewAction);
						}
						UiComponents.selectableCard(multiviewLabel, (ClickAction) multiviewAction, multiviewModifier, multiviewIcon, false, false, composer, 384, 48);
						// Watch Multiview is offered when at least two items are listed, or when
						// exactly one is listed and it is not this item. A list of one that holds
						// this item, or an empty list, shows nothing.
						if (recentList.size() < 2 && (recentList.size() != 1 || isAdded)) {
							composer.b0(-499158589);
						} else {
							composer.b0(-489666265);
							IconImage optionIcon = IconCatalog.multiviewIcon();
							Modifier2 optionModifier = SizeModifierShortcuts.A(modifier, 1.0F);
							// isAdded is part of the check because the DatabaseTask captures that
							// flag, so the task is rebuilt when the item enters or leaves the
							// list.
							boolean watchInvalid = composer.g(isAdded) | composer.f(viewModel) | composer.f(item);
							Object watchMultiview = composer.Q();
							if (watchInvalid || watchMultiview == empty) {
								watchMultiview = new DatabaseTask((byte) 0, viewModel, item, isAdded);
								composer.k0(watchMultiview);
							}
							UiComponents.selectableCard("Watch Multiview", (ClickAction) watchMultiview, optionModifier, optionIcon, false, false, composer, 390, 48);
						}
						// Closes the watch-multiview group opened in either branch above; the
						// p(false) after the if closes the group opened at the live check.
						composer.p(false);
					} else {
						composer.b0(-499158589);
					}
					composer.p(false);
					// Group cards appear only for live items outside altMode.
					if (type == live && !altMode) {
						composer.b0(1092593187);
						IconImage groupIcon = IconCatalog.groupIcon();
						Modifier2 groupModifier = SizeModifierShortcuts.A(modifier, 1.0F);
						boolean groupInvalid = composer.f(viewModel) | composer.f(item);
						Object groupAction = composer.Q();
						if (groupInvalid || groupAction == empty) {
							groupAction = new ItemAction(viewModel, item, (byte) 3);
							composer.k0(groupAction);
						}
						UiComponents.selectableCard("Add to Group\u2026", (ClickAction) groupAction, groupModifier, groupIcon, false, false, composer, 390, 48);
						// With a null groupId only Add to Group is shown. Otherwise a removal card
						// names the group, and falls back to this group when groupName is null.
						Number id = groupInfo.groupId;
						if (id == null) {
							composer.b0(-489171134);
							composer.p(false);
						} else {
							composer.b0(-489171133);
							long currentGroupId = id.longValue();
							String groupName = groupInfo.groupName;
							String leaveLabel = "Remove from ".concat(groupName == null ? "this group" : groupName);
							IconImage leaveIcon = IconCatalog.removeIcon();
							Modifier2 leaveModifier = SizeModifierShortcuts.A(modifier, 1.0F);
							// Checks the repository with h and the long id with e, alongside f, so
							// the GroupAction is rebuilt when any of its four captured inputs
							// reports a change.
							boolean leaveInvalid = composer.f(viewModel) | composer.h(dbRepository) | composer.e(currentGroupId) | composer.f(item);
							Object leaveGroup = composer.Q();
							if (leaveInvalid || leaveGroup == empty) {
								leaveGroup = new GroupAction(viewModel, dbRepository, currentGroupId, item);
								composer.k0(leaveGroup);
							}
							UiComponents.selectableCard(leaveLabel, (ClickAction) leaveGroup, leaveModifier, leaveIcon, false, false, composer, 384, 48);
							composer.p(false);
						}
					} else {
						composer.b0(-499158589);
					}
					composer.p(false);
					// The history removal card depends only on inHistory; for live items its label
					// reads Remove from Recently Watched.
					if (groupInfo.inHistory) {
						composer.b0(-488846780);
						String historyLabel = type == live ? "Remove from Recently Watched" : "Remove from Continue Watching";
						IconImage historyIcon = IconCatalog.removeIcon();
						Modifier2 historyModifier = SizeModifierShortcuts.A(modifier, 1.0F);
						boolean historyInvalid = composer.h(scope) | composer.h(dbRepository) | composer.f(item) | composer.f(viewModel);
						Object historyAction = composer.Q();
						if (historyInvalid || historyAction == empty) {
							historyAction = new RecentAction(scope, viewModel, dbRepository, item, (byte) 0);
							composer.k0(historyAction);
						}
						UiComponents.selectableCard(historyLabel, (ClickAction) historyAction, historyModifier, historyIcon, false, false, composer, 384, 48);
					} else {
						composer.b0(-499158589);
					}
					composer.p(false);
					// Rename, lock and hide are offered outside altMode for every type except
					// EPISODE.
					if (!altMode && type != ItemType.EPISODE) {
						composer.b0(-488495612);
						Modifier2 renameModifier = SizeModifierShortcuts.A(modifier, 1.0F);
						boolean renameInvalid = composer.f(viewModel) | composer.f(item) | composer.h(dbRepository);
						Object renameAction = composer.Q();
						if (renameInvalid || renameAction == empty) {
							renameAction = new PinAction(viewModel, item, dbRepository);
							composer.k0(renameAction);
						}
						// The Rename card has no icon, while the lock card below shows
						// IconCatalog.renameIcon.
						UiComponents.selectableCard("Rename", (ClickAction) renameAction, renameModifier, null, false, false, composer, 390, 56);
						// The lock label follows item.locked, and both states use PinAction kind
						// 1.
						String lockLabel = item.locked ? "Unlock" : "Lock with PIN";
						IconImage renameIcon = (IconImage) IconCatalog.renameIcon.getValue();
						Modifier2 lockModifier = SizeModifierShortcuts.A(modifier, 1.0F);
						boolean lockInvalid = composer.f(viewModel) | composer.h(dbRepository) | composer.f(item);
						Object lockAction = composer.Q();
						if (lockInvalid || lockAction == empty) {
							lockAction = new PinAction(viewModel, dbRepository, item, (byte) 1);
							composer.k0(lockAction);
						}
						UiComponents.selectableCard(lockLabel, (ClickAction) lockAction, lockModifier, renameIcon, false, false, composer, 384, 48);
						IconImage hideIcon = (IconImage) IconCatalog.hideIcon.getValue();
						Modifier2 hideModifier = SizeModifierShortcuts.A(modifier, 1.0F);
						boolean hideInvalid = composer.f(viewModel) | composer.h(dbRepository) | composer.f(item);
						Object hideAction = composer.Q();
						if (hideInvalid || hideAction == empty) {
							hideAction = new PinAction(viewModel, dbRepository, item, (byte) 2);
							composer.k0(hideAction);
						}
						UiComponents.selectableCard("Hide", (ClickAction) hideAction, hideModifier, hideIcon, false, false, composer, 390, 48);
					} else {
						composer.b0(-499158589);
					}
					composer.p(false);
					// Cancel is always the last card, whatever the type and flags.
					Modifier2 cancel = SizeModifierShortcuts.A(modifier, 1.0F);
					boolean cancelInvalid = composer.f(viewModel);
					Object cancelAction = composer.Q();
					if (cancelInvalid || cancelAction == empty) {
						cancelAction = new ViewModelAction(viewModel, (byte) 3);
						composer.k0(cancelAction);
					}
					UiComponents.selectableCard("Cancel", (ClickAction) cancelAction, cancel, null, false, false, composer, 390, 56);
				} else {
					composer.W();
				}
				return unit;
			}
			default: {
				// Kind 1 casts subject and source back to their holders and reads them with
				// getValue each time it needs them.
				MutableState connectedPhones = (MutableState) subject;
				RemoteServer remoteServer = (RemoteServer) context;
				String forwardTarget = (String) extra;
				MutableState networkState = (MutableState) source;
				ComposerImpl composer = (ComposerImpl) composerArg;
				int changed = (Integer) changedArg;
				// Same guard as the item menu: when T returns false only W is called.
				if (composer.T(changed & 1, (changed & 0x11) != 16)) {
					// Opens the outer row with 28-unit spacing. Every layout block repeats the
					// same steps: e0, then k with the constructor when composer.T is true or n0
					// otherwise, then B for each setter.
					RowPolicy rowPolicy = Rows.row(new sd(28.0F, new AlignLambda((byte) 4)), dq0.v, composer, 54);
					int rowKeyHash = Long.hashCode(composer.compoundKeyHash);
					PersistentHashMap rowLocals = composer.l();
					Modifier2 rowModifier = h43.L(composer, modifier);
					NodeOwner.COMPANION.getClass();
					composer.e0();
					boolean inserting = composer.inserting;
					NodeFactory constructor = LayoutNodeBase.c0;
					if (inserting) {
						composer.k(constructor);
					} else {
						composer.n0();
					}
					NodeSetter setMeasurePolicy = ComposeUiNodeShortcuts.r;
					Updater.set(setMeasurePolicy, composer, rowPolicy);
					NodeSetter setLocals = ComposeUiNodeShortcuts.q;
					Updater.set(setLocals, composer, rowLocals);
					Integer keyHash = rowKeyHash;
					NodeSetter setCompositeKeyHash = ComposeUiNodeShortcuts.s;
					Updater.set(setCompositeKeyHash, composer, keyHash);
					Updater.syncHash(composer);
					NodeSetter setModifier = ComposeUiNodeShortcuts.p;
					Updater.set(setModifier, composer, rowModifier);
					// The text-and-buttons column takes weight 1 in the row, and the QR column
					// opened later sits beside it.
					ElementConfig weight = new ElementConfig(1.0F, true);
					ColumnPolicy columnPolicy = Layouts.columnPolicy(new sd(10.0F, new AlignLambda((byte) 4)), dq0.w, composer, 6);
					int columnKeyHash = Long.hashCode(composer.compoundKeyHash);
					PersistentHashMap columnLocals = composer.l();
					Modifier2 columnModifier = h43.L(composer, weight);
					composer.e0();
					if (composer.inserting) {
						composer.k(constructor);
					} else {
						composer.n0();
					}
					Updater.set(setMeasurePolicy, composer, columnPolicy);
					Updater.set(setLocals, composer, columnLocals);
					StringFormats.setCompositeKeyHash(columnKeyHash, composer, setCompositeKeyHash, composer);
					Updater.set(setModifier, composer, columnModifier);
					// altMode switches both the heading and the description below to the
					// several-playlists text.
					String heading = altMode ? "Add Several Playlists" : "Phone Remote";
					TextComposableShortcut.b(heading, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, Typography.TITLE, composer, 0, 0, 65534);
					String description = altMode
							? "Scan the code and paste your list on your phone: an M3U link, a get.php link, or server|username|password on each line. Your phone shows what's ready before anything is sent."
							: "Scan the code to use your phone as Prism's remote: add and update playlists, search channels, movies and series, and play them here.";
					TextStyle bodyStyle = TextStyles.BODY;
					TextComposableShortcut.b(description, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, bodyStyle, composer, 0, 0, 65534);
					// With no phones the status reads No phones connected yet. Otherwise the list
					// goes to ut.H0 with a comma separator, and the result sits between Connected:
					// and the follow-up sentence.
					String status = ((List) connectedPhones.getValue()).isEmpty() ? "No phones connected yet."
							: StringConcat.concat("Connected: ", ut.H0((List) connectedPhones.getValue(), ", ", null, null, null, 62),
							". A connected phone opens the page straight away.");
					TextStyle captionStyle = Typography.CAPTION;
					TextComposableShortcut.b(status, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, captionStyle, composer, 0, 0, 65534);
					q61.b(composer, SizeModifierShortcuts.j0(modifier, 1.0F));
					RowPolicy buttonRowPolicy = Rows.row(new sd(8.0F, new AlignLambda((byte) 4)), dq0.u, composer, 6);
					int buttonRowKeyHash = Long.hashCode(composer.compoundKeyHash);
					PersistentHashMap buttonRowLocals = composer.l();
					Modifier2 buttonRowModifier = h43.L(composer, modifier);
					composer.e0();
					if (composer.inserting) {
						composer.k(constructor);
					} else {
						composer.n0();
					}
					Updater.set(setMeasurePolicy, composer, buttonRowPolicy);
					Updater.set(setLocals, composer, buttonRowLocals);
					StringFormats.setCompositeKeyHash(buttonRowKeyHash, composer, setCompositeKeyHash, composer);
					Updater.set(setModifier, composer, buttonRowModifier);
					// The Done card takes the focus modifier and passes true as the fifth
					// argument, like the play card in the item menu.
					Modifier2 doneModifier = pf.s(modifier, focusRequester);
					MainViewModel viewModel = this.viewModel;
					boolean doneInvalid = composer.f(viewModel);
					Object doneAction = composer.Q();
					if (doneInvalid || doneAction == empty) {
						doneAction = new ViewModelAction(viewModel, (byte) 21);
						composer.k0(doneAction);
					}
					UiComponents.selectableCard("Done", (ClickAction) doneAction, doneModifier, null, true, false, composer, 24582, 40);
					// altMode adds a Type Here Instead card backed by CancelAction kind 22.
					if (altMode) {
						composer.b0(-1850136944);
						IconSet base = IconCatalog.a;
						IconImage keyboardIcon = (IconImage) IconCatalog.keyboardIcon.getValue();
						boolean typeInvalid = composer.f(viewModel);
						Object typeAction = composer.Q();
						if (typeInvalid || typeAction == empty) {
							typeAction = new ViewModelAction(viewModel, (byte) 22);
							composer.k0(typeAction);
						}
						UiComponents.selectableCard("Type Here Instead", (ClickAction) typeAction, null, keyboardIcon, false, false, composer, 6, 52);
					} else {
						composer.b0(-1853418821);
					}
					composer.p(false);
					// Disconnect Phones appears only while the phone list is non-empty; its action
					// is built around remoteServer and rebuilt when h reports it changed.
					if (!((List) connectedPhones.getValue()).isEmpty()) {
						composer.b0(-1168033813);
						boolean disconnectInvalid = composer.h(remoteServer);
						Object disconnectAction = composer.Q();
						if (disconnectInvalid || disconnectAction == empty) {
							disconnectAction = new DisconnectAction(remoteServer, (byte) 25);
							composer.k0(disconnectAction);
						}
						UiComponents.selectableCard("Disconnect Phones", (ClickAction) disconnectAction, null, null, false, false, composer, 6, 60);
					} else {
						composer.b0(-1853418821);
					}
					composer.p(false);
					// These two p(true) calls close the button row and then the text column, so
					// the QR column below becomes the second child of the outer row.
					composer.p(true);
					composer.p(true);
					HorizontalAlignment center = dq0.x;
					sd qrSpacing = new sd(6.0F, new AlignLambda((byte) 4));
					Modifier2 qrSize = SizeModifierShortcuts.j0(modifier, 220.0F);
					ColumnPolicy qrColumnPolicy = Layouts.columnPolicy(qrSpacing, center, composer, 54);
					int qrKeyHash = Long.hashCode(composer.compoundKeyHash);
					PersistentHashMap qrLocals = composer.l();
					Modifier2 qrModifier = h43.L(composer, qrSize);
					composer.e0();
					if (composer.inserting) {
						composer.k(constructor);
					} else {
						composer.n0();
					}
					Updater.set(setMeasurePolicy, composer, qrColumnPolicy);
					Updater.set(setLocals, composer, qrLocals);
					StringFormats.setCompositeKeyHash(qrKeyHash, composer, setCompositeKeyHash, composer);
					Updater.set(setModifier, composer, qrModifier);
					// A null NetworkInfo shows only the hint to connect the TV to a network.
					// Otherwise the QR code and the typed address are drawn.
					NetworkInfo info = (NetworkInfo) networkState.getValue();
					if (info == null) {
						composer.b0(-2074947306);
						TextComposableShortcut.b("Connect this TV to Wi-Fi or Ethernet to use your phone.", null, 0L, 0L, 0L,
								new TextAlign(3), 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0, 65022);
						composer.p(false);
					} else {
						String pin = info.pairingCode;
						String lanAddress = info.lanAddress;
						composer.b0(-2074779813);
						QrCode.qrCode(StringFormats.join("http://", lanAddress, "/pair/", pin, forwardTarget != null ? "?to=".concat(forwardTarget) : ""), 170.0F, null,
								composer, 48);
						TextComposableShortcut.b("Or open on your phone", null, 0L, 0L, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, captionStyle,
								composer, 6, 0, 65022);
						// The typed form omits both the scheme and the ?to= part, giving L/pair/P.
						String shortUrl = StringConcat.concat(lanAddress, "/pair/", pin);
						TextStyle urlStyle = TextStyleCopy.a(TextStyles.LABEL, 0L, c51.u(13), null, dm0.d, 0L, 0L, null, 16777181);
						TextComposableShortcut.b(shortUrl, SizeModifierShortcuts.A(modifier, 1.0F), 0L, 0L, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, urlStyle, composer, 48, 0,
								65020);
						TextComposableShortcut.b("Same Wi-Fi only. Nothing leaves your home.", null, 0L, 0L, 0L, new TextAlign(3), 0L, 0,
								false, 0, 0, null, captionStyle, composer, 6, 0, 65022);
						composer.p(false);
					}
					// Closes the QR column and then the outer row.
					composer.p(true);
					composer.p(true);
				} else {
					composer.W();
				}
				return unit;
			}
		}
	}

	/**
	 * Builds the pairing-panel variant with kind 1; the remote server, target and network state
	 * reuse the context, extra and source fields.
	 */
	public ActionMenuContent(boolean altMode, MutableState connectedPhones, FocusHandle focusRequester, MainViewModel viewModel, RemoteServer remoteServer, String forwardTarget, MutableState networkState) {
		kind = 1;
		this.altMode = altMode;
		this.subject = connectedPhones;
		this.focusRequester = focusRequester;
		this.viewModel = viewModel;
		this.context = remoteServer;
		this.extra = forwardTarget;
		this.source = networkState;
	}
}
