/*
 * Builds a prefix tree over a list of entries, each read as a sequence of characters through
 * caller-supplied length and character functions. Builder.build groups entries by their first
 * character, then recursively by the next, so each path from the root spells a prefix and each
 * node lists the entries that end exactly there. The result is a CharTree whose root is a sentinel
 * node holding the null character and no entries of its own.
 */
package app.util.text

public class CharTree<T> {

    internal var root: Node<T>? = null
        private set

    /**
     * alphabet holds the entries whose length equals this node's depth, so duplicate entries both
     * land in one node; children hold one node per distinct next character.
     */
    internal class Node<T>(
        @kotlin.jvm.JvmField public val character: Char,
        @kotlin.jvm.JvmField public val alphabet: List<T>,
        @kotlin.jvm.JvmField public val children: ArrayList<CharTree.Node<T>>
    ) {
        init {
            // Child per character code; null where none or more than one child matches
            val lookup: Array<Node<T>?> = Array(256) { i ->
                children.singleOrNull { it.character.code == i }
            }
        }
    }

    internal object Builder {
        fun <T> build(
            alphabet: List<T>,
            lengthGetter: (T) -> Int,
            charGetter: (T, Int) -> Char,
        ): CharTree<T> {
            // maxLength only serves to reject an empty list: maxByOrNull gives null and
            // NoSuchElementException follows.
            val maxLength = alphabet.maxByOrNull { lengthGetter(it) }
                ?.let(lengthGetter)
                ?: throw NoSuchElementException("Unable to build char tree from an empty list")

            // With no zero-length entries, every entry has a character at depth 0, so charGetter
            // is never asked for index 0 of an entry that has none.
            require(alphabet.none { lengthGetter(it) == 0 }) { "There should be no empty entries" }

            val root = ArrayList<Node<T>>()
            addNodes(root, alphabet, 0, lengthGetter, charGetter)
            root.trimToSize()
            val rootNode = Node('\u0000', emptyList(), root)

            return CharTree<T>().also { it.root = rootNode }
        }

        private fun <T> addNodes(
            nodes: ArrayList<Node<T>>,
            alphabet: List<T>,
            depth: Int,
            lengthGetter: (T) -> Int,
            charGetter: (T, Int) -> Char,
        ) {
            // groupBy keeps keys in first-seen order, so children follow the order of the alphabet
            // list. Example: for a, ab, b at depth 0, 'a' gets a and ab, 'b' gets b; node 'a'
            // keeps a and recurses on ab alone, giving a child 'b' that keeps ab.
            val partitionedByChar = alphabet.groupBy { charGetter(it, depth) }

            for ((char, entities) in partitionedByChar) {
                val nextDepth = depth + 1

                val children = ArrayList<Node<T>>()
                // Only entries longer than nextDepth go down, so charGetter is never asked past an
                // entry's end, and the recursion stops once no entry is left.
                addNodes(children, entities.filter { lengthGetter(it) > nextDepth }, nextDepth, lengthGetter, charGetter)
                children.trimToSize()

                val newNode = Node(
                    character = char,
                    alphabet = entities.filter { lengthGetter(it) == nextDepth },
                    children = children
                )
                nodes.add(newNode)
            }
        }
    }
}
