/*
 * Walks both strings together, comparing digit runs as whole numbers and every other character one
 * by one.
 */
package app.util

/**
 * Orders text the way people read numbers in it: "file2" before "file10".
 */
class NaturalStringComparator : Comparator<String> {
    override fun compare(first: String, second: String): Int {
        var i = 0
        var j = 0
        while (i < first.length && j < second.length) {
            val a = first[i]
            val b = second[j]
            if (a.isDigit() && b.isDigit()) {
                val startA = i
                val startB = j
                while (i < first.length && first[i].isDigit()) i++
                while (j < second.length && second[j].isDigit()) j++
                val numberA = first.substring(startA, i).trimStart('0')
                val numberB = second.substring(startB, j).trimStart('0')
                if (numberA.length != numberB.length) return numberA.length - numberB.length
                val byDigits = numberA.compareTo(numberB)
                if (byDigits != 0) return byDigits
            } else {
                // Compares character codes, so case matters: "B" sorts before "a".
                if (a != b) return a - b
                i++
                j++
            }
        }
        // When one string runs out, the one with more left is greater: "file" sorts before
        // "file1".
        return (first.length - i) - (second.length - j)
    }
}
