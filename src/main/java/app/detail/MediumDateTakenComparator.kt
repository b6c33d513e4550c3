/*
 * A stateless comparator for sorting media by capture time. compareValues would place a null
 * dateTaken before any value.
 */
package app.detail

import com.lanbetec.gallery_ios.domain.model.Medium
import java.util.Comparator

class MediumDateTakenComparator() : Comparator<Medium> {
    override fun compare(o1: Medium, o2: Medium): Int {
        // Orders media oldest dateTaken first; equal dates compare as 0.
        return compareValues(o1.dateTaken, o2.dateTaken)
    }
}
