/*
 * A draw block of two arguments (the draw scope and what it draws with, such as a Context), as
 * compiled code passes it; Kotlin's Function2 does the work.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface ComposerScope extends Function2<Object, Object, Object> {
}
