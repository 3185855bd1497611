/*
 * Builds a three-step onboarding flow as composable UI functions that all emit into one shared
 * Composer. OnboardingStep reads the step number from OnboardingState, paints a background and
 * hands over to the welcome, team-picker or ads-consent step, and those steps assemble columns and
 * rows from the smaller card, badge and tile helpers. Every function follows the same pattern:
 * open a restart group, let shouldExecute decide between running and skipping, keep handlers
 * and effects in the composer's remembered slots, then attach a restart block so the composer can
 * call the function again with the same arguments. Button handlers wrap the MainViewModel, so user
 * choices flow back to it.
 */
package unnamed;

import java.util.List;

public abstract class OnboardingScreens {

    /**
     * Gradient painted behind every HeroSpacer tile; assigned once in the static block below and
     * never reassigned.
     */
    public static final GradientBrush sportsTeams;

    static {
        // Five colour stops, applied in this order, so reordering the array changes the gradient.
        List list = Lists.listOf(new Color[]{new Color(-78705275699200L), new Color(-163165807575040L), new Color(-21273355269177344L),
                new Color(-49605605253447680L), new Color(-58316619268489216L)});

        // Built once at class load, so every HeroSpacer shares the same brush instance instead of
        // allocating one on each recomposition.
        sportsTeams = new GradientBrush(list, null, 0L, 9187343241974906880L);
    }

    /**
     * Final step, asking whether ads may use the followed teams. The focus handle and both click
     * handlers are created on first composition and then reused, so recomposition never swaps in
     * new handler instances.
     */
    public static final void AdsConsentStep(MainViewModel viewModel, Composer composer, int i) {
        composer.startRestartGroup(119938937);
        // The second argument is true unless the low two bits of i are exactly 2. Callers pass 6,
        // and 6 & 3 = 2, so skipping is allowed unless the composer itself demands a run.
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            Object rememberedValue = composer.rememberedValue();
            EmptyMarker object = EmptyMarkers.EMPTY;
            // The EMPTY marker means this slot was never filled, so rememberScope supplies a new
            // handle; otherwise the stored handle is reused and focus keeps the same target across
            // recompositions.
            FocusHandle focus = (FocusHandle) (rememberedValue == object ? ComposeHelpers.rememberScope(composer) : rememberedValue);
            Object rememberedValue2 = composer.rememberedValue();
            // Slots are read in a fixed order, and this effect is stored only on first
            // composition. Adding or reordering rememberedValue calls would mismatch the slots.
            if (rememberedValue2 == object) {
                rememberedValue2 = new ScopeEffect(focus, null, (byte) 5);
                composer.updateRememberedValue(rememberedValue2);
            }
            // Keyed on the constant Unit.INSTANCE, so the key passed to rememberMaybeEffect never
            // changes between recompositions.
            UiHelpers.rememberMaybeEffect((SuspendFunction2) rememberedValue2, composer, kotlin.Unit.INSTANCE);
            // Fills the available space with 34 of top padding and zero on the other passed edges.
            Modifier2 paddedModifier = Paddings.padding(SizeModifiers.FILL, 0.0F, 34.0F, 0.0F, 0.0F, 13);
            HorizontalAlignment centerHorizontally = Alignments.CenterHorizontally;
            ColumnPolicy columnPolicy = Layouts.columnPolicy(new Arrangement(14.0F, new ArrangementKind((byte) 4)), centerHorizontally, composer, 54);
            // The key hash, the current composition locals and the materialized modifier are
            // captured before the node starts, then written into it below.
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            PersistentHashMap localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = ComposeUtils2.rememberDerived(composer, paddedModifier);
            Markers.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory constructor = LayoutNode.Constructor;
            // When inserting, a new layout node is built from the constructor; otherwise the
            // existing node is reused and only its properties are set again.
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            SetterBlock setMeasurePolicy = ComposeUiNode.setMeasurePolicy;
            // Properties are written in this order: measure policy, locals, key hash, first-frame
            // hook, then modifier. Every other layout node in the file repeats it.
            ComposeUtils.setValue(setMeasurePolicy, composer, columnPolicy);
            SetterBlock setCompositionLocals = ComposeUiNode.setCompositionLocals;
            ComposeUtils.setValue(setCompositionLocals, composer, localMap);
            Integer num = hashCode;
            SetterBlock setCompositeKeyHash = ComposeUiNode.setCompositeKeyHash;
            ComposeUtils.setValue(setCompositeKeyHash, composer, num);
            ComposeUtils.emitFirstFrameOnce(composer);
            SetterBlock setModifier = ComposeUiNode.setModifier;
            ComposeUtils.setValue(setModifier, composer, materialized);
            TextComposables.Text("STEP 3 OF 3", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.TitleStyle, composer, 6, 0, 65534);
            // The hero tile here is 48, smaller than the 72 used on the welcome step.
            HeroSpacer(48.0F, composer, 6);
            // Derived from HeadlineStyle with two sizes overridden, 38 and 42 sp; the remaining
            // arguments are passed as zero or null.
            TextStyle headlineStyle = TextStyle.copy(TextStyles.HeadlineStyle, 0L, Sizes.sp(38), null, null, 0L, Sizes.sp(42), null, 16646141);
            TextComposables.Text("Prism is free.\nAds keep it that way.", null, 0L, 0L, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, headlineStyle,
                    composer, 6, 0, 65022);
            TextStyle bodyStyle = TextStyles.BodyStyle;
            Modifier2 modifier2 = ModifierCompanion.Default;
            // Body text is constrained to 520 wide so it wraps under the headline rather than
            // spanning the screen.
            TextComposables.Text("Ads sit in rows, the Home banner and the pause screen. They never play over what you watch. Should they use the teams you follow?",
                    SizeModifiers.withWidth(modifier2, 520.0F), 0L, 0L, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, bodyStyle, composer, 54, 0, 65020);
            // Row holding the two consent options with 14 between them; it is opened here and
            // closed by the endGroup before the caption.
            RowPolicy rowPolicy = Rows.row(new Arrangement(14.0F, new ArrangementKind((byte) 4)), Alignments.CenterVertically, composer, 6);
            int hashCode1 = Long.hashCode(composer.compoundKeyHash);
            PersistentHashMap localMap2 = composer.currentCompositionLocalMap();
            Modifier2 materialized2 = ComposeUtils2.rememberDerived(composer, modifier2);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.setValue(setMeasurePolicy, composer, rowPolicy);
            ComposeUtils.setValue(setCompositionLocals, composer, localMap2);
            // Nested rows write the key hash through ComposeHelpers.setHashCode instead of the
            // direct setValue used for the outer column.
            ComposeHelpers.setHashCode(hashCode1, composer, setCompositeKeyHash, composer);
            ComposeUtils.setValue(setModifier, composer, materialized2);
            // Only the first option gets the focus modifier, so the focus handle held by the
            // effect above is attached to "Use my teams".
            Modifier2 focusModifier = FlowCollectors.withModifier(modifier2, focus);
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == object) {
                // Tag 15 picks this option's view-model action and tag 16 below picks the other.
                // Each handler is built once because its slot is written only while empty.
                rememberedValue3 = new ClickHandler(viewModel, (byte) 15);
                composer.updateRememberedValue(rememberedValue3);
            }
            // Passing 0 as the last argument means the modifier is supplied explicitly, so
            // ConsentOption uses focusModifier as given.
            ConsentOption("Use my teams",
                    "Ads about your clubs, their matches and away trips. Nothing about your playlists or what you watch leaves this TV.",
                    focusModifier, (ClickAction) rememberedValue3, composer, 54, 0);
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == object) {
                rememberedValue4 = new ClickHandler(viewModel, (byte) 16);
                composer.updateRememberedValue(rememberedValue4);
            }
            // Passing null with 4 as the last argument sets the "modifier defaulted" bit, so
            // ConsentOption swaps in ModifierCompanion.Default.
            ConsentOption("Keep ads general", "The same number of ads, just not picked for you. Prism works exactly the same.",
                    null, (ClickAction) rememberedValue4, composer, 54, 4);
            // Closes the option row so the caption below sits under it in the outer column.
            composer.endGroup(true);
            TextComposables.Text("Change this any time in Settings \u203a Ads", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                    TextStyles.CaptionStyle, composer, 6, 0, 65534);
            // Closes the outer column opened above.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        // When a scope comes back, its update block is set so a later recomposition can call this
        // step again with the same viewModel and i.
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new StepUpdate(viewModel, i, (byte) 9);
        }
    }

    /**
     * Fixed 270 by 108 card with corners rounded at 18. Clicking calls clickAction, and the card's
     * content is built from str and str2 by ConsentTextLambda.
     */
    public static final void ConsentOption(String str, String str2, Modifier2 modifier2, ClickAction clickAction, Composer composer, int i, int i2) {
        composer.startRestartGroup(-291623678);
        // Bit 4 of i2 marks the modifier as defaulted. With i2 = 4, i6 = 4, so the change check is
        // skipped, 0x180 is forced into the flags, and Default is substituted before drawing.
        int i6 = i2 & 4;
        int i3;
        Modifier2 modifier3;
        if (i6 != 0) {
            i3 = i | 0x180;
            modifier3 = modifier2;
        } else {
            modifier3 = modifier2;
            // Otherwise the modifier's change state is recorded: 256 if it changed, 128 if not.
            i3 = (composer.changed(modifier2) ? 256 : 128) | i;
        }
        // Adds 2048 when the click action is a different instance, 1024 when it is the same.
        int i4 = i3 | (composer.changedInstance(clickAction) ? 2048 : 1024);
        // Trace for the second option: i = 54, i2 = 4 gives i3 = 438. An unchanged handler gives
        // i4 = 1462, and 1462 & 0x493 = 1170, so skipping is allowed. A changed handler gives
        // 2486, and 2486 & 0x493 = 146, which forces a run.
        if (composer.shouldExecute(i4 & 1, (i4 & 0x493) != 1170)) {
            if (i6 != 0) {
                // Substitution happens only inside the executing branch. On a skip, modifier3
                // keeps the passed value, and the restart block still receives the original i2, so
                // the default is applied again on the next run.
                modifier3 = ModifierCompanion.Default;
            }
            // Width is applied before height, giving the fixed 270 by 108 size regardless of the
            // incoming modifier's size.
            Modifier2 sizedModifier = SizeModifiers.withHeight(SizeModifiers.withWidth(modifier3, 270.0F), 108.0F);
            RoundedRectangleShape shape = Shapes.rounded(18.0F);
            // The same rounded shape fills all five SurfaceParams slots. For the flags, i4 >> 9 &
            // 0xe moves the click-action bits down: 1462 >> 9 = 2, and 2 & 0xe = 2.
            Surfaces.surface(clickAction, sizedModifier, null, false, new SurfaceParams(shape, shape, shape, shape, shape),
                    FlowCollectors.buttonColors(2522015787032510464L, -2825783538089984L, -4294967296L, -72057594037927936L, composer, 3462, 240),
                    UiComponents.resolveScale(1.04F, composer), UiComponents.resolveBorder(Shapes.rounded(18.0F), null, composer, 2), null,
                    Lambdas.composableLambda(1887169889, new ConsentTextLambda(str, str2, (byte) 7), composer), composer, i4 >> 9 & 0xe, 48, 1564);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block captures all six arguments, including the resolved modifier3.
            scope.block = new ConsentOptionLambda(str, str2, modifier3, clickAction, i, i2);
        }
    }

    /**
     * Circular team badge with the team name below. When z is true the circle gets a 3-wide solid
     * border and the name uses AccentStyle; otherwise there is no border and the name uses
     * CaptionStyle.
     */
    public static final void TeamFollowRow(FollowedTeam teamItem, boolean z, ClickAction clickAction, Composer composer, int i) {
        composer.startRestartGroup(-170495972);
        // Change flags: 4 or 2 for teamItem, 32 or 16 for z, 256 or 128 for clickAction. With
        // nothing changed and i = 0 the result is 2 | 16 | 128 = 146, and 146 & 0x93 = 146, so
        // skipping is allowed. Any change flips a bit and forces a run.
        int i3 = i | (composer.changed(teamItem) ? 4 : 2) | (composer.changed(z) ? 32 : 16) | (composer.changedInstance(clickAction) ? 256 : 128);
        if (composer.shouldExecute(i3 & 1, (i3 & 0x93) != 146)) {
            HorizontalAlignment centerHorizontally = Alignments.CenterHorizontally;
            ColumnPolicy columnPolicy = Layouts.columnPolicy(new Arrangement(6.0F, new ArrangementKind((byte) 4)), centerHorizontally, composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            PersistentHashMap localMap = composer.currentCompositionLocalMap();
            Modifier2 modifier2 = ModifierCompanion.Default;
            Modifier2 modifier = ComposeUtils2.rememberDerived(composer, modifier2);
            Markers.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.Constructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.setValue(ComposeUiNode.setMeasurePolicy, composer, columnPolicy);
            ComposeUtils.setValue(ComposeUiNode.setCompositionLocals, composer, localMap);
            Integer num = hashCode;
            ComposeUtils.setValue(ComposeUiNode.setCompositeKeyHash, composer, num);
            ComposeUtils.emitFirstFrameOnce(composer);
            ComposeUtils.setValue(ComposeUiNode.setModifier, composer, modifier);
            // 84 square base. The border is chained after the size, so it is drawn on the
            // already-sized circle.
            Modifier2 size = SizeModifiers.withSize(modifier2, 84.0F);
            Modifier2 border;
            if (z) {
                RoundedRectangleShape circle = Shapes.CIRCLE;
                SolidBrush brush = new SolidBrush(-58316619268489216L);
                border = new BorderModifier(3.0F, brush, circle);
            } else {
                // The unselected case chains Default, which leaves the size modifier unchanged.
                border = modifier2;
            }
            Modifier2 modifier3 = size.then(border);
            RoundedRectangleShape shape = Shapes.CIRCLE;
            // i3 >> 6 & 0xe moves the clickAction bits into surface's first-parameter slot: 256
            // becomes 4 and 128 becomes 2. The badge content comes from TeamFollowLambda for this
            // teamItem.
            Surfaces.surface(clickAction, modifier3, null, false, new SurfaceParams(shape, shape, shape, shape, shape),
                    FlowCollectors.buttonColors(2522015787032510464L, 0L, 6196953082966835200L, 0L, composer, 390, 250),
                    UiComponents.resolveScale(1.12F, composer), UiComponents.resolveBorder(shape, null, composer, 2), null,
                    Lambdas.composableLambda(-1201899437, new TeamFollowLambda(teamItem, (byte) 0), composer), composer, i3 >> 6 & 0xe, 48,
                    1564);
            String str = teamItem.name;
            TextStyle textStyle = z ? TextStyles.AccentStyle : TextStyles.CaptionStyle;
            // The name is limited to 96 wide and sits under the badge in the column centred above.
            TextComposables.Text(str, SizeModifiers.withWidth(modifier2, 96.0F), 0L, 0L, 0L, new TextAlign(3), 0L, 2, false, 1, 0, null, textStyle,
                    composer, 48, 3120, 54780);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart block reruns the badge with the same team, selection flag, handler and
            // i.
            scope.block = new TeamFollowLambdaHolder(teamItem, z, clickAction, i);
        }
    }

    /**
     * Card 170 wide, clipped to corners of 16 and padded 14 inside the clip. It stacks a 16-square
     * icon, str in LabelStyle and str2 in CaptionStyle, with 4 between them.
     */
    public static final void FeatureCard(IconSource iconSource, String str, String str2, Composer composer, int i) {
        composer.startRestartGroup(-2093977456);
        // Only iconSource's change is checked here; for str and str2 the skip decision relies on
        // the bits the caller supplies in i.
        int i5 = i | (composer.changed(iconSource) ? 4 : 2);
        // With WelcomeStep's i = 432 and an unchanged icon, i5 = 434, and 434 & 0x93 = 146, so
        // skipping is allowed. A changed icon gives 436, and 436 & 0x93 = 144, which forces a run.
        if (composer.shouldExecute(i5 & 1, (i5 & 0x93) != 146)) {
            Modifier2 modifier2 = ModifierCompanion.Default;
            // The clip comes before the padding, so the padding lies inside the rounded shape.
            Modifier2 modifier = Paddings.paddingAll(Backgrounds.clip(SizeModifiers.withWidth(modifier2, 170.0F), Shapes.rounded(16.0F), false, 6), 14.0F);
            ColumnPolicy columnPolicy = Layouts.columnPolicy(new Arrangement(4.0F, new ArrangementKind((byte) 4)), Alignments.Start, composer, 6);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            PersistentHashMap localMap = composer.currentCompositionLocalMap();
            Modifier2 modifier22 = ComposeUtils2.rememberDerived(composer, modifier);
            Markers.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.Constructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.setValue(ComposeUiNode.setMeasurePolicy, composer, columnPolicy);
            ComposeUtils.setValue(ComposeUiNode.setCompositionLocals, composer, localMap);
            Integer num = hashCode;
            ComposeUtils.setValue(ComposeUiNode.setCompositeKeyHash, composer, num);
            ComposeUtils.emitFirstFrameOnce(composer);
            ComposeUtils.setValue(ComposeUiNode.setModifier, composer, modifier22);
            // i5 & 0xe passes iconSource's change bits on to the icon, combined with the fixed
            // 0x1b0.
            Icons.icon(iconSource, null, SizeModifiers.withSize(modifier2, 16.0F), 0L, composer, i5 & 0xe | 0x1b0, 8);
            TextComposables.Text(str, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.LabelStyle, composer, 6, 0, 65534);
            TextComposables.Text(str2, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.CaptionStyle, composer, 6, 0, 65534);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new FeatureCardLambda(iconSource, str, str2, i, (byte) 10, false);
        }
    }

    /**
     * Reads step once at the start of the call. The restart block keeps the state object itself,
     * so a rerun reads whatever step is current then.
     */
    public static final void OnboardingStep(MainViewModel viewModel, OnboardingState onboardingState, Composer composer, int i) {
        int step = onboardingState.step;
        composer.startRestartGroup(-1531571414);
        // Only onboardingState's change is tracked (32 or 16); viewModel contributes no change bit
        // beyond what i already carries.
        int i2 = (composer.changed(onboardingState) ? 32 : 16) | i;
        if (composer.shouldExecute(i2 & 1, (i2 & 0x13) != 18)) {
            Modifier2 modifier2 = SizeModifiers.FILL;
            BoxPolicy boxPolicy = BoxLayouts.boxPolicy(Alignments.Top, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            PersistentHashMap localMap = composer.currentCompositionLocalMap();
            Modifier2 modifier = ComposeUtils2.rememberDerived(composer, modifier2);
            Markers.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.Constructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.setValue(ComposeUiNode.setMeasurePolicy, composer, boxPolicy);
            ComposeUtils.setValue(ComposeUiNode.setCompositionLocals, composer, localMap);
            Integer num = hashCode;
            ComposeUtils.setValue(ComposeUiNode.setCompositeKeyHash, composer, num);
            ComposeUtils.emitFirstFrameOnce(composer);
            ComposeUtils.setValue(ComposeUiNode.setModifier, composer, modifier);
            // Step 0 gets one background colour and every later step shares the other.
            Backgrounds.background(step == 0 ? -67736332952141824L : -46678417537499136L, null, composer, 0);
            // Any step other than 0 or 1, including negative or larger values, falls through to
            // the ads consent step.
            if (step == 0) {
                // Each branch opens a group with its own key, so switching steps replaces the
                // subtree instead of reusing the previous step's slots.
                composer.startGroup(-480101828);
                WelcomeStep(viewModel, composer, 6);
                composer.endGroup(false);
            } else if (step == 1) {
                composer.startGroup(-480100870);
                TeamPickerStep(viewModel, composer, 6);
                composer.endGroup(false);
            } else {
                composer.startGroup(-480099874);
                AdsConsentStep(viewModel, composer, 6);
                composer.endGroup(false);
            }
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new OnboardingStepLambda((byte) 24, i, viewModel, onboardingState);
        }
    }

    /**
     * Square tile of side f, filled with the sportsTeams gradient and rounded at 0.27f, with a
     * centred inner box of 0.62f rounded at 0.18f in a solid colour. For f = 72: corner 19.44,
     * inner 44.64, inner corner 12.96. For f = 48: 12.96, 29.76 and 8.64.
     */
    public static final void HeroSpacer(float f, Composer composer, int i) {
        composer.startRestartGroup(2036291290);
        // Only the flags in i decide whether to skip; f itself is not compared here.
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            Modifier2 modifier2 = ModifierCompanion.Default;
            Modifier2 logoModifier = UiHelpers.withBrushBackground(
                    Clipping.clip(SizeModifiers.withSize(modifier2, f), Shapes.rounded(0.27F * f + 0.0F)), sportsTeams, null, 6);
            BoxPolicy boxPolicy = BoxLayouts.boxPolicy(Alignments.Center, false);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            PersistentHashMap localMap = composer.currentCompositionLocalMap();
            Modifier2 modifier = ComposeUtils2.rememberDerived(composer, logoModifier);
            Markers.INSTANCE.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(LayoutNode.Constructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.setValue(ComposeUiNode.setMeasurePolicy, composer, boxPolicy);
            ComposeUtils.setValue(ComposeUiNode.setCompositionLocals, composer, localMap);
            Integer num = hashCode;
            ComposeUtils.setValue(ComposeUiNode.setCompositeKeyHash, composer, num);
            ComposeUtils.emitFirstFrameOnce(composer);
            ComposeUtils.setValue(ComposeUiNode.setModifier, composer, modifier);
            BoxLayouts.box(UiHelpers.withBackgroundColor(SizeModifiers.withSize(modifier2, 0.62F * f + 0.0F), -3739645608223309824L,
                    Shapes.rounded(0.18F * f + 0.0F)), composer, 0);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new HeroSpacerLambda(f, i);
        }
    }

    /**
     * Second step. It loads teams for the selected region into teamsState, shows a loading, empty
     * or list view in a fixed-height box, shows how many teams are followed, and offers Skip and
     * Continue.
     */
    public static final void TeamPickerStep(MainViewModel viewModel, Composer composer, int i) {
        composer.startRestartGroup(-1246800898);
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            TeamSource profileState = viewModel.app.getProfileState();
            // followedTeams mirrors profileState.teams as snapshot state, so the count text and
            // the focus placement below follow it.
            StateHolder followedTeams = Paddings.rememberSnapshotState(profileState.teams, composer);
            Object rememberedValue = composer.rememberedValue();
            EmptyMarker object = EmptyMarkers.EMPTY;
            if (rememberedValue == object) {
                // The selection starts from profileState.profile() wrapped by Leagues.of and is
                // stored only on first composition.
                rememberedValue = MutableStateFactory.mutableStateOf(Leagues.of(profileState.profile()));
                composer.updateRememberedValue(rememberedValue);
            }
            MutableState selectionState = (MutableState) rememberedValue;
            Object rememberedValue5 = composer.rememberedValue();
            if (rememberedValue5 == object) {
                // teamsState starts as null, which is what shows the loading text in the box
                // below; it is handed to FollowEffect next.
                rememberedValue5 = MutableStateFactory.mutableStateOf(null);
                composer.updateRememberedValue(rememberedValue5);
            }
            MutableState teamsState = (MutableState) rememberedValue5;
            Object rememberedValue6 = composer.rememberedValue();
            FocusHandle focus = (FocusHandle) (rememberedValue6 == object ? ComposeHelpers.rememberScope(composer) : rememberedValue6);
            League selection = (League) selectionState.getValue();
            boolean changed = composer.changedInstance(profileState);
            Object rememberedValue4 = composer.rememberedValue();
            StateHolder teamsHolder;
            // The cached FollowEffect is reused only when profileState is the same instance and
            // the slot is already filled; otherwise a new one is built and stored.
            if (!changed && rememberedValue4 != object) {
                teamsHolder = teamsState;
            } else {
                FollowEffect followEffect = new FollowEffect(profileState, teamsState, selectionState, null, (byte) 0);
                teamsHolder = teamsState;
                composer.updateRememberedValue(followEffect);
                rememberedValue4 = followEffect;
            }
            // Keyed on the current selection, so a different selection hands rememberMaybeEffect a
            // new key.
            UiHelpers.rememberMaybeEffect((SuspendFunction2) rememberedValue4, composer, selection);
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == object) {
                // Focus effect tag 6, created once like the other steps' focus effects.
                rememberedValue3 = new ScopeEffect(focus, null, (byte) 6);
                composer.updateRememberedValue(rememberedValue3);
            }
            UiHelpers.rememberMaybeEffect((SuspendFunction2) rememberedValue3, composer, kotlin.Unit.INSTANCE);
            Modifier2 paddedModifier = Paddings.padding(SizeModifiers.FILL, 0.0F, 30.0F, 0.0F, 0.0F, 13);
            HorizontalAlignment centerHorizontally = Alignments.CenterHorizontally;
            ColumnPolicy columnPolicy = Layouts.columnPolicy(new Arrangement(14.0F, new ArrangementKind((byte) 4)), centerHorizontally, composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            PersistentHashMap localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = ComposeUtils2.rememberDerived(composer, paddedModifier);
            Markers.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory constructor = LayoutNode.Constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            SetterBlock setMeasurePolicy = ComposeUiNode.setMeasurePolicy;
            ComposeUtils.setValue(setMeasurePolicy, composer, columnPolicy);
            SetterBlock setCompositionLocals = ComposeUiNode.setCompositionLocals;
            ComposeUtils.setValue(setCompositionLocals, composer, localMap);
            Integer num = hashCode;
            SetterBlock setCompositeKeyHash = ComposeUiNode.setCompositeKeyHash;
            ComposeUtils.setValue(setCompositeKeyHash, composer, num);
            ComposeUtils.emitFirstFrameOnce(composer);
            SetterBlock setModifier = ComposeUiNode.setModifier;
            ComposeUtils.setValue(setModifier, composer, materialized);
            TextComposables.Text("STEP 2 OF 3", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.TitleStyle, composer, 6, 0, 65534);
            TextComposables.Text("Who do you follow?", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                    TextStyle.copy(TextStyles.HeadlineStyle, 0L, Sizes.sp(40), null, null, 0L, 0L, null, 16777213), composer, 6, 0, 65534);
            TextStyle bodyStyle = TextStyles.BodyStyle;
            Modifier2 modifier2 = ModifierCompanion.Default;
            TextComposables.Text("Their games show up first, and a small alert pops up when they score, even while you watch something else.",
                    SizeModifiers.withWidth(modifier2, 480.0F), 0L, 0L, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, bodyStyle, composer, 54, 0, 65020);
            Modifier2 clipped = Backgrounds.clip(modifier2, Shapes.rectangle(), false, 6);
            Arrangement verticalArrangement = new Arrangement(4.0F, new ArrangementKind((byte) 4));
            Insets contentInsets = new Insets(6.0F, 6.0F, 6.0F, 6.0F);
            boolean changed2 = composer.changedInstance(profileState);
            Object rememberedValue2 = composer.rememberedValue();
            MutableState selectionHolder;
            if (!changed2 && rememberedValue2 != object) {
                selectionHolder = selectionState;
            } else {
                selectionHolder = selectionState;
                // The region list lambda is built from profileState and the selection state, and
                // rebuilt when profileState changes instance.
                rememberedValue2 = new FollowLambda(profileState, selectionHolder, (byte) 0);
                composer.updateRememberedValue(rememberedValue2);
            }
            Invokable regionItems = (Invokable) rememberedValue2;
            StateHolder selectionView = selectionHolder;
            // The card receives the region lambda as its content, along with 6 insets on every
            // side and 4 spacing.
            Sizes.card(clipped, null, contentInsets, verticalArrangement, null, null, false, null, null, regionItems, composer, 24960, 1002);
            // Full width and a fixed 150 high, so the loading, empty and list views take the same
            // space and the controls below keep their position.
            Modifier2 boxModifier = SizeModifiers.withHeight(SizeModifiers.withFillFraction(modifier2, 1.0F), 150.0F);
            BoxPolicy boxPolicy = BoxLayouts.boxPolicy(Alignments.Center, false);
            int hashCode1 = Long.hashCode(composer.compoundKeyHash);
            PersistentHashMap localMap2 = composer.currentCompositionLocalMap();
            Modifier2 materialized2 = ComposeUtils2.rememberDerived(composer, boxModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.setValue(setMeasurePolicy, composer, boxPolicy);
            ComposeUtils.setValue(setCompositionLocals, composer, localMap2);
            ComposeHelpers.setHashCode(hashCode1, composer, setCompositeKeyHash, composer);
            ComposeUtils.setValue(setModifier, composer, materialized2);
            List teams = (List) teamsHolder.getValue();
            // Null means no result yet and shows the loading text; an empty list is treated as a
            // failed load.
            if (teams == null) {
                composer.startGroup(-1367916125);
                TextComposables.Text("Loading teams\u2026", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, TextStyles.MutedStyle, composer, 6, 0, 65534);
                composer.endGroup(false);
            } else if (teams.isEmpty()) {
                composer.startGroup(-1367913726);
                // The failure message names the currently selected region, read from the selection
                // state.
                TextComposables.Text(ComposeHelpers.concatText("Couldn't load teams for ", ((League) selectionView.getValue()).name,
                        ". You can follow teams later in Sports."), null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                        TextStyles.MutedStyle, composer, 0, 0, 65534);
                composer.endGroup(false);
            } else {
                composer.startGroup(544483918);
                Arrangement horizontalArrangement = new Arrangement(14.0F, new ArrangementKind((byte) 4));
                Insets listInsets = new Insets(48.0F, 8.0F, 48.0F, 8.0F);
                // The list content is rebuilt when the teams list instance, the followed-teams
                // holder or profileState changes.
                boolean changed3 = composer.changedInstance(teams) | composer.changed(followedTeams) | composer.changedInstance(profileState);
                Object rememberedValue7 = composer.rememberedValue();
                if (changed3 || rememberedValue7 == object) {
                    rememberedValue7 = new TeamListEffect(teams, profileState, followedTeams, selectionView, (byte) 8);
                    composer.updateRememberedValue(rememberedValue7);
                }
                Sizes.card(null, null, listInsets, horizontalArrangement, null, null, false, null, null, (Invokable) rememberedValue7, composer, 24960, 1003);
                composer.endGroup(false);
            }
            composer.endGroup(true);
            // No followed teams shows the prompt; otherwise it shows the count, for example "3
            // followed".
            TextComposables.Text(((List) followedTeams.getValue()).isEmpty() ? "Pick as many as you like"
                    : ((List) followedTeams.getValue()).size() + " followed", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                    TextStyles.CaptionStyle, composer, 0, 0, 65534);
            RowPolicy rowPolicy = Rows.row(new Arrangement(12.0F, new ArrangementKind((byte) 4)), Alignments.CenterVertically, composer, 6);
            int hashCode2 = Long.hashCode(composer.compoundKeyHash);
            PersistentHashMap localMap3 = composer.currentCompositionLocalMap();
            Modifier2 materialized3 = ComposeUtils2.rememberDerived(composer, modifier2);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.setValue(setMeasurePolicy, composer, rowPolicy);
            ComposeUtils.setValue(setCompositionLocals, composer, localMap3);
            ComposeHelpers.setHashCode(hashCode2, composer, setCompositeKeyHash, composer);
            ComposeUtils.setValue(setModifier, composer, materialized3);
            // Focus starts on "Skip" while nothing is followed, else on "Continue"
            Modifier2 skipModifier = ((List) followedTeams.getValue()).isEmpty() ? FlowCollectors.withModifier(modifier2, focus) : modifier2;
            Object rememberedValue8 = composer.rememberedValue();
            if (rememberedValue8 == object) {
                rememberedValue8 = new ClickHandler(viewModel, (byte) 19);
                composer.updateRememberedValue(rememberedValue8);
            }
            UiComponents.selectableCard("Skip", (ClickAction) rememberedValue8, skipModifier, null, false, false, composer, 6, 56);
            // The two conditions are opposites, so exactly one of Skip and Continue carries the
            // focus modifier.
            Modifier2 continueModifier = !((List) followedTeams.getValue()).isEmpty() ? FlowCollectors.withModifier(modifier2, focus) : modifier2;
            Object rememberedValue9 = composer.rememberedValue();
            if (rememberedValue9 == object) {
                // Tag 19 above and tag 20 here select the Skip and Continue actions on the view
                // model; each is built once.
                rememberedValue9 = new ClickHandler(viewModel, (byte) 20);
                composer.updateRememberedValue(rememberedValue9);
            }
            UiComponents.selectableCard("Continue", (ClickAction) rememberedValue9, continueModifier, null, true, false, composer, 24582, 40);
            // The first endGroup closes the button row and the second closes the outer column.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Restart tag 8 reruns this step; the other steps use tags 9 and 10.
            scope.block = new StepUpdate(viewModel, i, (byte) 8);
        }
    }

    /**
     * First step: hero tile, headline, introduction, two action buttons, a spacer, and a row of
     * three feature cards.
     */
    public static final void WelcomeStep(MainViewModel viewModel, Composer composer, int i) {
        composer.startRestartGroup(1130805290);
        if (composer.shouldExecute(i & 1, (i & 3) != 2)) {
            Object rememberedValue = composer.rememberedValue();
            EmptyMarker object = EmptyMarkers.EMPTY;
            // Same focus pattern as the other steps: reuse the stored handle, or create one
            // through rememberScope while the slot is EMPTY.
            FocusHandle focus = (FocusHandle) (rememberedValue == object ? ComposeHelpers.rememberScope(composer) : rememberedValue);
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == object) {
                // Tag 7 effect holding the focus handle, created on first composition and keyed on
                // a constant below.
                rememberedValue2 = new ScopeEffect(focus, null, (byte) 7);
                composer.updateRememberedValue(rememberedValue2);
            }
            UiHelpers.rememberMaybeEffect((SuspendFunction2) rememberedValue2, composer, kotlin.Unit.INSTANCE);
            Modifier2 paddedModifier = Paddings.padding(SizeModifiers.FILL, 0.0F, 40.0F, 0.0F, 0.0F, 13);
            HorizontalAlignment horizontalAlignment = Alignments.CenterHorizontally;
            ColumnPolicy columnPolicy = Layouts.columnPolicy(new Arrangement(14.0F, new ArrangementKind((byte) 4)), horizontalAlignment, composer, 54);
            int hashCode = Long.hashCode(composer.compoundKeyHash);
            PersistentHashMap localMap = composer.currentCompositionLocalMap();
            Modifier2 materialized = ComposeUtils2.rememberDerived(composer, paddedModifier);
            Markers.INSTANCE.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory constructor = LayoutNode.Constructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            SetterBlock setMeasurePolicy = ComposeUiNode.setMeasurePolicy;
            ComposeUtils.setValue(setMeasurePolicy, composer, columnPolicy);
            SetterBlock setCompositionLocals = ComposeUiNode.setCompositionLocals;
            ComposeUtils.setValue(setCompositionLocals, composer, localMap);
            Integer num = hashCode;
            SetterBlock setCompositeKeyHash = ComposeUiNode.setCompositeKeyHash;
            ComposeUtils.setValue(setCompositeKeyHash, composer, num);
            ComposeUtils.emitFirstFrameOnce(composer);
            SetterBlock setModifier = ComposeUiNode.setModifier;
            ComposeUtils.setValue(setModifier, composer, materialized);
            HeroSpacer(72.0F, composer, 6);
            TextComposables.Text("Welcome to Prism", null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null,
                    TextStyle.copy(TextStyles.HeadlineStyle, 0L, Sizes.sp(44), null, null, 0L, 0L, null, 16777213), composer, 6, 0, 65534);
            TextStyle bodyStyle = TextStyles.BodyStyle;
            Modifier2 modifier2 = ModifierCompanion.Default;
            TextComposables.Text("Bring your own playlist. Prism sorts it into Live TV, Movies and Series, cleans up the names, and tells you when your teams score.",
                    SizeModifiers.withWidth(modifier2, 520.0F), 0L, 0L, 0L, new TextAlign(3), 0L, 0, false, 0, 0, null, bodyStyle, composer, 54, 0, 65020);
            Arrangement buttonArrangement = new Arrangement(10.0F, new ArrangementKind((byte) 4));
            VerticalAlignment centerVertically = Alignments.CenterVertically;
            RowPolicy rowPolicy = Rows.row(buttonArrangement, centerVertically, composer, 6);
            int hashCode1 = Long.hashCode(composer.compoundKeyHash);
            PersistentHashMap localMap2 = composer.currentCompositionLocalMap();
            Modifier2 materialized2 = ComposeUtils2.rememberDerived(composer, modifier2);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.setValue(setMeasurePolicy, composer, rowPolicy);
            ComposeUtils.setValue(setCompositionLocals, composer, localMap2);
            ComposeHelpers.setHashCode(hashCode1, composer, setCompositeKeyHash, composer);
            ComposeUtils.setValue(setModifier, composer, materialized2);
            IconSet defaultIcons = Features.DEFAULT_ICONS;
            IconSource addIcon = Features.addPlaylistIcon();
            // The focus modifier goes on "Add Playlist", so that button holds the handle the
            // effect above was given.
            Modifier2 focusModifier = FlowCollectors.withModifier(modifier2, focus);
            Object rememberedValue3 = composer.rememberedValue();
            if (rememberedValue3 == object) {
                // Tag 17 for "Add Playlist" and tag 18 below for "Look Around First"; each handler
                // is stored once and reused.
                rememberedValue3 = new ClickHandler(viewModel, (byte) 17);
                composer.updateRememberedValue(rememberedValue3);
            }
            UiComponents.selectableCard("Add Playlist", (ClickAction) rememberedValue3, focusModifier, addIcon, true, false, composer, 24582, 32);
            Object rememberedValue4 = composer.rememberedValue();
            if (rememberedValue4 == object) {
                rememberedValue4 = new ClickHandler(viewModel, (byte) 18);
                composer.updateRememberedValue(rememberedValue4);
            }
            UiComponents.selectableCard("Look Around First", (ClickAction) rememberedValue4, null, null, false, false, composer, 6, 60);
            // Closes the button row before the spacer and the feature row.
            composer.endGroup(true);
            // A divider 10 high, used here as vertical spacing between the buttons and the feature
            // cards.
            Dividers.divider(composer, SizeModifiers.withHeight(modifier2, 10.0F));
            RowPolicy featureRowPolicy = Rows.row(new Arrangement(14.0F, new ArrangementKind((byte) 4)), centerVertically, composer, 6);
            int hashCode2 = Long.hashCode(composer.compoundKeyHash);
            PersistentHashMap localMap3 = composer.currentCompositionLocalMap();
            Modifier2 materialized3 = ComposeUtils2.rememberDerived(composer, modifier2);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeUtils.setValue(setMeasurePolicy, composer, featureRowPolicy);
            ComposeUtils.setValue(setCompositionLocals, composer, localMap3);
            ComposeHelpers.setHashCode(hashCode2, composer, setCompositeKeyHash, composer);
            ComposeUtils.setValue(setModifier, composer, materialized3);
            // Each card gets 432, which marks the two text arguments as unchanged so FeatureCard
            // tracks only the icon.
            FeatureCard((IconSource) Features.lockIconFeature.getValue(), "M3U or Xtream", "Send a link from your phone with a QR code, or type it here.",
                    composer, 432);
            FeatureCard(Features.organizedFeature(), "Organized for you",
                    "Duplicate qualities merged, messy names cleaned up.", composer, 432);
            FeatureCard((IconSource) Features.followFeature.getValue(), "Follow your teams",
                    "Goals and Formula 1 lead changes appear over anything you watch.", composer, 432);
            // The first endGroup closes the feature row and the second closes the outer column.
            composer.endGroup(true);
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.block = new StepUpdate(viewModel, i, (byte) 10);
        }
    }
}
