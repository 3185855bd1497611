/*
 * A two-argument callback whose variant selects between handling a drop of clip data and launching
 * a coroutine on the owner. Variant 0 ends the drag, collects text from the clip, requests focus
 * and replaces the current selection with that text. Any other variant launches
 * PlayerModeCoroutine in the owner's scope with the selection holder and the Boolean second
 * argument.
 */
package unnamed;

import android.content.ClipData;

import kotlin.Unit;

public final class ClipboardActionHandler implements SuspendFunction2 {

    public final byte variant;
    public final ClipboardOwner owner;

    public ClipboardActionHandler(ClipboardOwner clipboardOwner, byte b) {
        this.variant = b;
        this.owner = clipboardOwner;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.variant;
        String pastedText = null;
        ClipboardOwner clipboardOwner = this.owner;
        switch (b) {
            case 0:
                ClipEvent clipEvent = (ClipEvent) obj;
                // The drag is finished and its state reset before the clip is read, whether or not
                // the clip carries any text.
                clipboardOwner.finishDrag();
                clipboardOwner.dragState.reset();
                ClipData clip = clipEvent.clip;
                int itemCount = clip.getItemCount();
                // true once any clip item carries text
                boolean hasText = false;
                // Once hasText becomes true it stays true, and the loop still visits every item.
                for (int i = 0; i < itemCount; i++) {
                    if (!hasText && clip.getItemAt(i).getText() == null) {
                        hasText = false;
                    } else {
                        hasText = true;
                    }
                }
                if (hasText) {
                    // joins the texts of all items, one per line
                    StringBuilder builder = new StringBuilder();
                    int itemCount1 = clip.getItemCount();
                    boolean appended = false;
                    // appended records whether a newline separator is needed. Items with null text
                    // are skipped, so the items "a", null, "b" give "a\nb".
                    for (int i = 0; i < itemCount1; i++) {
                        CharSequence text = clip.getItemAt(i).getText();
                        if (text != null) {
                            if (appended) {
                                builder.append("\n");
                            }
                            builder.append(text);
                            appended = true;
                        }
                    }
                    pastedText = builder.toString();
                }
                // Focus is requested even when the clip has no text, and the event is always
                // reported as handled.
                NodeUtils.requestFocus(clipboardOwner);
                if (pastedText != null) {
                    TextEditing.replaceSelectedText$default(clipboardOwner.textState, pastedText, false, false, 30);
                }
                return Boolean.TRUE;
            default:
                SelectionHolder selectionHolder = (SelectionHolder) obj;
                // obj2 must be a Boolean; the coroutine starts in the owner's own scope.
                CoroutineLauncher.launch(clipboardOwner.scope(), null, new PlayerModeCoroutine(selectionHolder, clipboardOwner, ((Boolean) obj2).booleanValue()), 1);
                return Unit.INSTANCE;
        }
    }
}
