// Stands in for kotlinx.collections.immutable's EndOfChain marker: no neighbour in a PersistentOrderedSet.
package unnamed

object EndOfChain
