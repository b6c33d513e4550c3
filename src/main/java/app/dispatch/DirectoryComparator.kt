/*
 * Orders Directory objects for sorting, with the bits of sortFlags choosing the key and whether
 * the order is reversed. A name or path key is lowercased and stored in each directory's sortValue
 * when that field is empty, so later comparisons reuse it. Other flag values read sortValue as a
 * number. The key comparison runs first, and the 0x400 bit flips its sign last.
 */
package app.dispatch

import app.tasks.normalizeString
import app.util.NaturalStringComparator
import com.lanbetec.gallery_ios.domain.model.Directory
import java.util.Locale

class DirectoryComparator(val sortFlags: Int) : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        var n: Int
        val flags: Int = sortFlags

        // An element that is not a Directory makes this cast throw ClassCastException.
        val first = o1 as Directory
        val second = o2 as Directory

        // 0x1 sorts by name, 0x20 by path, 0x8000 compares naturally, 0x400 reverses the result
        n = when {
            (flags and 1) != 0 -> {
                // sortValue is filled only when it is empty, so a value that is already stored is
                // used instead of the name.
                if (first.sortValue.isEmpty()) {
                    first.sortValue = first.name.lowercase(Locale.getDefault())
                }
                if (second.sortValue.isEmpty()) {
                    second.sortValue = second.name.lowercase(Locale.getDefault())
                }
                // Both keys are normalized and lowercased again. 0x8000 picks
                // NaturalStringComparator; otherwise plain String.compareTo is used.
                if ((flags and 0x8000) != 0) {
                    NaturalStringComparator().compare(first.sortValue.normalizeString().lowercase(Locale.getDefault()), second.sortValue.normalizeString().lowercase(Locale.getDefault()))
                } else {
                    first.sortValue.normalizeString().lowercase(Locale.getDefault()).compareTo(second.sortValue.normalizeString().lowercase(Locale.getDefault()))
                }
            }

            (flags and 0x20) != 0 -> {
                // Unlike the name case, path keys are not passed through normalizeString.
                if (first.sortValue.isEmpty()) {
                    first.sortValue = first.path.lowercase(Locale.getDefault())
                }
                if (second.sortValue.isEmpty()) {
                    second.sortValue = second.path.lowercase(Locale.getDefault())
                }
                if ((flags and 0x8000) != 0) {
                    NaturalStringComparator().compare(first.sortValue.lowercase(Locale.getDefault()), second.sortValue.lowercase(Locale.getDefault()))
                } else {
                    first.sortValue.lowercase(Locale.getDefault()).compareTo(second.sortValue.lowercase(Locale.getDefault()))
                }
            }

            (flags and 0x20) != 0 -> {
                NaturalStringComparator().compare(first.sortValue.lowercase(Locale.getDefault()), second.sortValue.lowercase(Locale.getDefault()))
            }

            (flags and 4) != 0 -> (first.sortValue.toLongOrNull() ?: 0L).compareTo(second.sortValue.toLongOrNull() ?: 0L)

            (flags and 2) != 0 -> (first.sortValue.toLongOrNull() ?: 0L).compareTo(second.sortValue.toLongOrNull() ?: 0L)

            else -> (first.sortValue.toLongOrNull() ?: 0L).compareTo(second.sortValue.toLongOrNull() ?: 0L)
        }

        // Example: numeric keys "12" and "abc" compare as 12 against 0, which gives a positive
        // result. With 0x400 set it turns negative, so the 12 sorts first.
        if ((flags and 0x400) != 0)
            n *= -1
        return  n
    }

}
