/*
 * Two composable screens for channel groups, driven through a Composer with restart groups,
 * remembered slots and explicit node emission. ListPanel collects the stored groups from the
 * database, binds a focus job to that list and hands the list state to a panel. GroupEditor keeps
 * a name, a selection set and a paged channel source in remembered slots. It lays out a box, a
 * column, preset chips, action cards and a channel grid, and wires save, cancel and delete
 * actions. Both screens register a ScreenUpdate so they can be rerun with the same arguments.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/**
 * Group name presets and the screens that show and edit groups.
 */
public abstract class GroupEditorScreens
{
	/**
	 * Preset names in display order. The first is the starting name for a group with an empty name
	 * and receives the focus element, and any name outside this list counts as custom.
	 */
	public static final List tabNames = Lists.listOf(
			new String[] { "Match Day", "Morning News", "Family", "Late Night" }
	);

	public static final void ListPanel( MainViewModel viewModel,
	                                    ListPanelArgs args,
	                                    Composer composer,
	                                    int menuAnchor)
	{
		composer.startRestartGroup(1677761513);
		// 32 marks args as changed and 16 as unchanged, ORed with the caller's menuAnchor bits.
		// The second argument to shouldExecute is false only when changed & 19 == 18. For example,
		// args unchanged (16) plus a menuAnchor contributing 2 but not 1 gives 18.
		int changed = (composer.changed(args) ? 32 : 16) | menuAnchor;
		if (composer.shouldExecute(changed & 1, (changed & 19) != 18))
		{
			PageDatabase database = viewModel.app.database();
			boolean databaseChanged = composer.changedInstance(database);
			// Remembered slots are read in call order, so every rememberedValue must be reached in
			// the same sequence on each pass. The loader is rebuilt only when the database
			// instance changes or the slot is still empty.
			Object loader = composer.rememberedValue();
			Sentinel empty = ComposerSlots.empty;
			if (databaseChanged || loader == empty) {
				loader = new RepositoryLoaderJob(database, null, (byte)0);
				composer.updateRememberedValue(loader);
			}
			// The list starts empty until the loader delivers, so the panel content
			// must cope with an empty list.
			MutableState items = StateCollectors.collectAsState((SuspendFunction2)loader, composer, kotlin.collections.CollectionsKt.emptyList());
			Object focusSlot = composer.rememberedValue();
			FocusHandle focusElement = (FocusHandle)(focusSlot == empty
					? ComposeHelpers.rememberScope(composer) : focusSlot);
			List value = (List)items.getValue();
			Object focusJob = composer.rememberedValue();
			// The focus job is built once; later passes reuse it, and only the list value handed
			// to bindValue changes.
			if (focusJob == empty) {
				focusJob = new FocusRequestJob(focusElement, null, (byte)3);
				composer.updateRememberedValue(focusJob);
			}
			UiHelpers.rememberMaybeEffect((SuspendFunction2)focusJob, composer, value);
			SheetLayouts.panel(360.0F,
					Lambdas.composableLambda(2120583008,
							new ListPanelContent(args, focusElement, viewModel, items, database), composer),
					composer, 54);
		} else {
			composer.skipToGroupEnd();
		}

		final RestartScope scopeUpdate = composer.endRestartGroup();
		if (scopeUpdate != null) {
			// Lets the composer rerun ListPanel with the same viewModel, args and menuAnchor; it
			// uses tag 14, where GroupEditor uses 13.
			scopeUpdate.block = new ScreenUpdate((byte)14, menuAnchor, viewModel, args);
		}
	}

	/**
	 * The group editor: pick a name and the channels to include.
	 *
	 * A group without an id is created on save; otherwise the existing group is
	 * updated and can also be deleted.
	 */
	public static final void GroupEditor( MainViewModel viewModel,
	                                      GroupRecord group,
	                                      Composer composer,
	                                      int menuAnchor)
	{
		SetterBlock setModifier = ComposeUiNode.setModifier;
		SetterBlock setHash = ComposeUiNode.setCompositeKeyHash;
		SetterBlock setLocals = ComposeUiNode.setCompositionLocals;
		SetterBlock setMeasure = ComposeUiNode.setMeasurePolicy;
		final VerticalAlignment field = Alignments.Top;
		final Alignment packingPolicy = Alignments.TopStart;
		final AppContainer app = viewModel.app;
		// A null targetSpeed marks a group not yet stored. It selects the New Group title and the
		// Create label, and it leaves out the delete card.
		final Long groupId = group.targetSpeed;
		composer.startRestartGroup(31307335);
		int changed = menuAnchor;
		// Uses the same encoding as ListPanel: 32 when group changed, 16 otherwise. The 0x70 bits
		// are read back later as groupBits.
		if (composer.changed(group)) {
			changed |= 32;
		} else {
			changed |= 16;
		}

		if (composer.shouldExecute(changed & 1,  (changed & 19) != 18))
		{
			PageDatabase database = app.database();

			// The slot order below (scope, name, selection, loader, cache, focus, state job) must
			// stay fixed across passes.
			Object scopeSlot = composer.rememberedValue();
			Sentinel empty = ComposerSlots.empty;
			if (scopeSlot == empty) {
				scopeSlot = i11.E(composer);
				composer.updateRememberedValue(scopeSlot);
			}
			kotlinx.coroutines.CoroutineScope fixedSizeRowScope = (kotlinx.coroutines.CoroutineScope)scopeSlot;

			Object nameSlot = composer.rememberedValue();
			// The name is seeded once, so an empty group name becomes the first preset ("" becomes
			// "Match Day"). Later changes to group do not reset it, because the slot is no longer
			// empty.
			if (nameSlot == empty) {
				String groupName = group.name;
				nameSlot = MutableStateFactory.mutableStateOf(groupName.length() == 0 ? (String)tabNames.get(0) : groupName);
				composer.updateRememberedValue(nameSlot);
			}
			MutableState mutableState = (MutableState)nameSlot;

			Object selectedSlot = composer.rememberedValue();
			if (selectedSlot == empty) {
				// One SelectionSet lives as long as this slot. The state job, save action and grid
				// content all receive it, and the count text and save card read from it.
				selectedSlot = new SelectionSet();
				composer.updateRememberedValue(selectedSlot);
			}
			SelectionSet selected = (SelectionSet)selectedSlot;

			boolean databaseChanged = composer.changedInstance(database);
			Object loader = composer.rememberedValue();
			if (databaseChanged || loader == empty) {
				loader = new RepositoryLoaderJob(database, null, (byte)1);
				composer.updateRememberedValue(loader);
			}
			// This loader variant yields a PagedList, which stays null until the first value
			// arrives.
			MutableState pickerStream = StateCollectors.collectAsState((SuspendFunction2)loader, composer, null);

			boolean pagesChanged = composer.changed((PagedList)pickerStream.getValue());
			Object cacheSlot = composer.rememberedValue();
			// The window cache is rebuilt whenever the page list object changes. It stays null
			// while there is no page list, and that suppresses the grid further down.
			if (pagesChanged || cacheSlot == empty) {
				PagedList pages = (PagedList)pickerStream.getValue();
				if (pages != null) {
					cacheSlot = new ItemWindowCache(database, pages, fixedSizeRowScope, app.launchQuery.context, 48);
				} else {
					cacheSlot = null;
				}
				composer.updateRememberedValue(cacheSlot);
			}
			ItemWindowCache playbackContext = (ItemWindowCache)cacheSlot;

			Object focusSlot = composer.rememberedValue();
			FocusHandle focusElement = (FocusHandle)(focusSlot == empty
					? ComposeHelpers.rememberScope(composer) : focusSlot);

			// groupBits == 32 means the composer reported a changed group. The non-short-circuit |
			// still calls changedInstance(database) on every pass, so either a group change or a
			// new database instance rebuilds the state job.
			int groupBits = changed & 0x70;
			boolean groupChanged = groupBits == 32 | composer.changedInstance(database);
			Object stateJob = composer.rememberedValue();
			if (groupChanged || stateJob == empty) {
				stateJob = new GroupStateJob(group, database, selected, focusElement, null);
				composer.updateRememberedValue(stateJob);
			}
			// Bound with the constant Unit value, so only a new job instance differs between
			// passes.
			UiHelpers.rememberMaybeEffect((SuspendFunction2)stateJob, composer, kotlin.Unit.INSTANCE);

			final Modifier2 fillModifier = SizeModifiers.FILL;
			final NodeFactory nodeConstructor = LayoutNode.Constructor;

			MeasurePolicy boxPolicy = BoxLayouts.boxPolicy(packingPolicy, false);

			int keyHash = Long.hashCode(composer.compoundKeyHash);

			PersistentHashMap locals = composer.currentCompositionLocalMap();

			Modifier2 nodeModifier = ComposeUtils2.rememberDerived(composer, fillModifier);

			// Every node below follows the same sequence: start, create when inserting or reuse
			// otherwise, then set the measure policy, composition locals, compound key hash and
			// modifier. This outer node uses the fill modifier and a row policy.
			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(nodeConstructor);
			} else {
				composer.useNode();
			}

			ComposeUtils.setValue(setMeasure, composer, boxPolicy);
			ComposeUtils.setValue(setLocals, composer, locals);
			ComposeHelpers.setHashCode(keyHash, composer, setHash, composer);
			ComposeUtils.setValue(setModifier, composer, nodeModifier);


			Backgrounds.background(-67736332952141824L, null, composer, 0);

			Modifier2 paddedModifier = Paddings.padding(fillModifier, 56.0F, 32.0F, 48.0F, 24.0F, 0);

			final ColumnPolicy columnPolicy = Layouts.columnPolicy(new sd(14.0F, new AlignLambda((byte)4)),
					Alignments.Start, composer, 6);

			keyHash = Long.hashCode(composer.compoundKeyHash);
			locals = composer.currentCompositionLocalMap();
			nodeModifier = ComposeUtils2.rememberDerived(composer, paddedModifier);

			composer.startReusableNode();
			if (composer.inserting)
				composer.createNode(nodeConstructor);
			else {
				composer.useNode();
			}

			ComposeUtils.setValue(setMeasure, composer, columnPolicy);

			ComposeUtils.setValue(setLocals, composer, locals);

			ComposeHelpers.setHashCode(keyHash, composer, setHash, composer);

			ComposeUtils.setValue(setModifier, composer, nodeModifier);


			String title;
			// The title, the save label and the delete card all branch on the same groupId null
			// check.
			if (groupId == null)
				title = "New Group";
			else {
				title = "Edit Group";
			}
			TextComposables.Text(title,
					null,
					0L,
					0L,
					0L, null,
					0L, 0, false,
					0, 0, null, TvTypography.a,
					composer,
					0, 0, 65534);

			TextComposables.Text(
					"Put the channels you actually watch in one place. Each profile has its own groups.",
					null, 0L, 0L, 0L, null,
					0L, 0, false, 0, 0, null,
					TvTypography.d, composer, 6, 0, 65534
			);

			final Modifier2 baseModifier = EmptyModifier.INSTANCE;
			final Modifier2 widthModifier = baseModifier.then(new ElementConfig(1.0F, true));
			final VerticalAlignment headerAlignment = Alignments.CenterVertically;
			// The header surface node uses the weighted modifier; the chip row and the button row
			// are both opened inside it.
			RowPolicy box = Rows.row(new Arrangement(0.0F, null),
					headerAlignment,
					composer,
					48);

			keyHash = Long.hashCode(composer.compoundKeyHash);

			locals = composer.currentCompositionLocalMap();

			nodeModifier = ComposeUtils2.rememberDerived(composer, widthModifier);

			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(nodeConstructor);
			} else {
				composer.useNode();
			}

			ComposeUtils.setValue(setMeasure, composer, box);

			ComposeUtils.setValue(setLocals, composer, locals);

			ComposeHelpers.setHashCode(keyHash, composer, setHash, composer);

			ComposeUtils.setValue(setModifier, composer, nodeModifier);


			final Modifier2 chipRowModifier = Paddings.paddingAll(
					InteractionDefaults.clickable(baseModifier, CircleShape.a(), false, 6),
					6.0F);

			final RowPolicy chipRow = Rows.row(new sd(4.0F,
							new AlignLambda((byte)4)),
					field,
					composer,
					6);

			final int chipRowHash = Long.hashCode(composer.compoundKeyHash);

			final PersistentHashMap chipRowLocals = composer.currentCompositionLocalMap();

			final Modifier2 wordsModifier = ComposeUtils2.rememberDerived(composer, chipRowModifier);

			composer.startReusableNode();
			if (composer.inserting){
				composer.createNode(nodeConstructor);
			} else {
				composer.useNode();
			}

			ComposeUtils.setValue(setMeasure, composer, chipRow);

			ComposeUtils.setValue(setLocals, composer, chipRowLocals);

			ComposeHelpers.setHashCode(chipRowHash, composer, setHash,
					composer);

			ComposeUtils.setValue(setModifier, composer, wordsModifier);


			composer.startReplaceableGroup(-1628631743);


			// Walks the presets with a running index; a negative index means the int counter
			// wrapped, which CollectionsKt.throwIndexOverflow reports.
			Iterator iterator = tabNames.iterator();
			int index = 0;

			while (iterator.hasNext()) {
				Object next = iterator.next();
				int nextIndex = index + 1;
				if (index < 0) {
					kotlin.collections.CollectionsKt.throwIndexOverflow();
					throw null;
				}

				final String name = (String)next;
				// A chip is selected when the current name equals its preset, so at most one
				// preset chip is selected at a time.
				final boolean isSelected = Equality.areEqual((String)mutableState.getValue(),
						name);

				// The first preset takes the focus element.
				Modifier2 chipModifier;
				if (index == 0) {
					chipModifier = FocusModifiers.withFocus(baseModifier, focusElement);
				} else {
					chipModifier = baseModifier;
				}

				boolean nameChanged = composer.changed(name);

				Object chipAction = composer.rememberedValue();
				// Each chip's action sits in its own slot and is rebuilt only if that chip's name
				// changes. The slots used per pass match the fixed preset count.
				if (nameChanged || chipAction == empty) {
					chipAction = new SwitchTask(name, mutableState, (byte)21);
					composer.updateRememberedValue(chipAction);
				}

				UiComponents.selectableCard(name, (ClickAction)chipAction, chipModifier, null,
						isSelected, false, composer, 0, 40);

				index = nextIndex;
			}

			composer.endGroup(false);

			// A custom name shows on the last chip; a preset name leaves it as "Other…".
			String otherLabel;
			if (tabNames.contains((String) mutableState.getValue())) {
				otherLabel = "Other…";
			} else {
				otherLabel = (String) mutableState.getValue();
			}

			// isOther is the exact inverse of a preset match, so exactly one of the five chips is
			// selected on every pass.
			boolean isOther = !tabNames.contains((String) mutableState.getValue());
			Object otherAction = composer.rememberedValue();
			// Built once and never rebuilt, unlike the save and delete actions; it captures only
			// viewModel and the name state.
			if (otherAction == empty) {
				otherAction = new TabSelectAction(viewModel, mutableState, (byte)2);
				composer.updateRememberedValue(otherAction);
			}

			UiComponents.selectableCard(otherLabel, (ClickAction)otherAction,
					null,
					null,
					isOther,
				    false, composer, 0, 44);

			composer.endGroup(true);

			Dividers.divider(composer,
					new ElementConfig(1.0F, true));


			RowPolicy buttonRow = Rows.row(new sd(12.0F,
							new AlignLambda((byte)4)),
					field,
					composer,
					6);

			final int buttonRowHash = Long.hashCode(composer.compoundKeyHash);


			final PersistentHashMap buttonRowLocals = composer.currentCompositionLocalMap();

			final Modifier2 buttonRowModifier = ComposeUtils2.rememberDerived(composer, baseModifier);

			composer.startReusableNode();
			if (composer.inserting) {
				composer.createNode(nodeConstructor);
			} else {
				composer.useNode();
			}

			ComposeUtils.setValue(setMeasure, composer, buttonRow);

			ComposeUtils.setValue(setLocals, composer, buttonRowLocals);

			ComposeHelpers.setHashCode(buttonRowHash, composer, setHash,
					composer);

			ComposeUtils.setValue(setModifier, composer, buttonRowModifier);

			final String savedText;
			// For a new group the label follows the chosen name, for example "Create Family"; a
			// stored group always shows "Save".
			if (groupId == null)
				savedText = kotlin.jvm.internal.Intrinsics.stringPlus("Create ", (String) mutableState.getValue());
			else {
				savedText = "Save";
			}

			// False whenever no channel is picked; it is passed to the save card alongside a fixed
			// true.
			final boolean isNotEmpty = !selected.isEmpty();

			// Rebuilt on a database or group change so the action holds the current group and
			// database. The selection and name are passed as the shared state objects.
			boolean saveChanged = composer.changedInstance(database) | groupBits == 32;

			Object saveAction = composer.rememberedValue();
			if (saveChanged || saveAction == empty) {

				SaveGroupAction action = new SaveGroupAction(selected,
						viewModel, database,
						group,
						mutableState
				);

				composer.updateRememberedValue(action);
				saveAction = action;
			}


			UiComponents.selectableCard(savedText, (ClickAction)saveAction,
					null, null,
					true, isNotEmpty, composer, 24576, 12);

			Object cancelAction = composer.rememberedValue();
			// The cancel action is created once and reused for as long as the slot lives.
			if (cancelAction == empty) {

				cancelAction = new ClosePage(
						viewModel,
						(byte)12
				);

				composer.updateRememberedValue(cancelAction);
			}

			UiComponents.selectableCard("Cancel", (ClickAction)cancelAction,
					null, null,
					false, false, composer, 6, 60);

			// Each branch opens a replaceable group under its own key, so switching between a new
			// and a stored group swaps slots instead of reusing the delete card's.
			if (groupId != null) {
				composer.startReplaceableGroup(1916265652);

				IconImage deleteIcon = IconCatalog.h();

				boolean deleteChanged = composer.changedInstance(database) | groupBits == 32;

				Object deleteAction = composer.rememberedValue();
				if (deleteChanged || deleteAction == empty) {
					deleteAction = new MultiTask(viewModel,
							database,
							group,
							(byte)4);

					composer.updateRememberedValue(deleteAction);
				}

				UiComponents.selectableCard("Delete Group",
						(ClickAction)deleteAction,
						null,
						deleteIcon, false, false, composer, 6, 52);

			} else {
				composer.startReplaceableGroup(1910905814);
			}

			composer.endGroup(false);

			composer.endGroup(true);

			composer.endGroup(true);

			String countText;
			// Singular only for exactly one: 1 gives "1 channel picked", while 0 and 3 give "0
			// channels picked" and "3 channels picked".
			if (selected.size() == 1)
				countText = "1 channel picked";
			else {
				countText = selected.size() + " channels picked";
			}

			TextComposables.Text(
					countText,
					null,
					0L,
					0L,
					0L,
					null,
					0L,
					0,
					false,
					0,
					0,
					null,
					TvTypography.d,
					composer,
					0, 0,
					65534);

			// The grid container is a separate row-policy node whose modifier is a fresh
			// ElementConfig(1.0F, true).
			final ElementConfig gridConfig = new ElementConfig(1.0F, true);

			MeasurePolicy gridPolicy = BoxLayouts.boxPolicy(packingPolicy, false);

			int gridHash = Long.hashCode(composer.compoundKeyHash);

			final PersistentHashMap gridLocals = composer.currentCompositionLocalMap();

			final Modifier2 gridModifier = ComposeUtils2.rememberDerived(composer, gridConfig);

			composer.startReusableNode();
			if (composer.inserting)
				composer.createNode(nodeConstructor);
			else {
				composer.useNode();
			}

			ComposeUtils.setValue(setMeasure, composer, gridPolicy);

			ComposeUtils.setValue(setLocals, composer, gridLocals);

			ComposeHelpers.setHashCode(gridHash, composer, setHash,
					composer);

			ComposeUtils.setValue(setModifier, composer, gridModifier);

			// No grid is emitted until a page list exists; the empty branch opens a group under a
			// different key so the two branches stay distinct.
			if (playbackContext != null) {
				composer.startReplaceableGroup(-191524993);

				ButtonShape columns = new ButtonShape(4);

				Insets contentPadding = new Insets(4.0F, 4.0F, 4.0F, 4.0F);

				sd horizontalSpacing = new sd(12.0F,
						new AlignLambda((byte)4)
				);

				sd verticalSpacing = new sd(10.0F,
						new AlignLambda((byte)4)
				);

				boolean cacheChanged = composer.changed(playbackContext);

				Object gridContent = composer.rememberedValue();
				// Grid content is rebuilt whenever the window cache changes. It receives the
				// shared selection set, which ties the picked channels to the count text and the
				// save card.
				if (cacheChanged || gridContent == empty) {
					gridContent = new TaskDispatcher(playbackContext, selected, (byte)14);
					composer.updateRememberedValue(gridContent);
				}

				StateCollectors.Button(columns,
						null,
						null,
						contentPadding, verticalSpacing,
						horizontalSpacing, null,
						false, null,
						null,
						(Invokable)gridContent,
						composer, 1772544, 1942);


			} else {
				composer.startReplaceableGroup(-197379715);
			}
			composer.endGroup(false);
			composer.endGroup(true);
			composer.endGroup(true);
			composer.endGroup(true);
		} else {
			composer.skipToGroupEnd();
		}

		final RestartScope scopeUpdate = composer.endRestartGroup();
		if (scopeUpdate != null) {
			// Lets the composer rerun GroupEditor with the same viewModel, group and menuAnchor;
			// it uses tag 13, where ListPanel uses 14.
			scopeUpdate.block = new ScreenUpdate((byte)13, menuAnchor, viewModel, group);
		}

	}
}
