/*
 * Stand-in for Compose foundation's text-field kind, as ApiCompat reads it by ordinal: an edit
 * text (0) or a plain text view (1), named to the text classifier.
 */
package unnamed;

public enum TextWidgetType {
    EditText,
    TextView
}
