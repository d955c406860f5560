/*
 * Wraps one delegate object for three separate uses, chosen by how delegate was filled: collecting
 * int ids into a SparseBooleanArray that build hands out as a FlagSet, a suspendable velocity
 * computation that may consult a ScrollingLogic, and writing characters into a JsonWriterBuffer at
 * its index k. The locked flag is the shared state: build sets it and unlock clears it. While it
 * is set, add and build refuse, and subtractConsumed asks the dispatcher. delegate is a public
 * field, so the JsonWriterBuffer use relies on it being assigned from outside.
 */
package unnamed

import android.util.SparseBooleanArray
import java.lang.invoke.VarHandle
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * delegate holds a different type depending on the method used: SparseBooleanArray, ScrollingLogic or JsonWriterBuffer.
 */
class IdSetBuilder {
    @JvmField var delegate: Any? = null
    @JvmField var locked: Boolean = false

    constructor(source: ScrollingLogic, flag: Int) {
        delegate = source
        locked = flag != 0
    }

    constructor() {
        delegate = SparseBooleanArray()
    }

    /**
     * Leaves delegate null and locked false, so add, build, writeChar and writeQuoted fail on
     * their cast until delegate is assigned.
     */
    constructor(@Suppress("UNUSED_PARAMETER") marker: Int)

    /**
     * SparseBooleanArray.append falls back to a keyed insert when id is not above the largest key
     * so far, so ids may arrive in any order and a repeated id still leaves one entry.
     */
    fun add(id: Int) {
        Checks.checkState(!locked)
        (delegate as SparseBooleanArray).append(id, true)
    }

    /**
     * Goes through add for each element, so the lock is checked per element: an empty other adds
     * nothing and passes even on a locked builder, while a nonempty other fails at its first
     * element.
     */
    fun addAll(other: FlagSet) {
        var index = 0
        while (index < other.a.size()) {
            add(other.b(index))
            index++
        }
    }

    fun addAll(vararg ids: Int) {
        for (id in ids) {
            add(id)
        }
    }

    fun build(): FlagSet {
        Checks.checkState(!locked)
        // The returned FlagSet shares this SparseBooleanArray. Locking keeps add and build refused
        // until unlock is called.
        locked = true
        val flags = delegate as SparseBooleanArray
        val result = FlagSet()
        result.a = flags
        // The store-store fence keeps the write of result.a ahead of any later store that
        // publishes result, so a thread that sees the FlagSet through such a store also sees its
        // array.
        VarHandle.storeStoreFence()
        return result
    }

    /**
     * After unlock, further add calls write into the same array an earlier build handed out, so
     * that FlagSet sees the new ids too, and the next build returns a second FlagSet over that
     * same array.
     */
    fun unlock() {
        locked = false
    }

    /**
     * When unlocked, the result is 0. When locked, available is combined by Velocity.e with what the
     * dispatcher consumed, or with 0 if dispatcher.i is set.
     */
    fun subtractConsumed(offset: Long, available: Long, completion: Completion): Any? {
        // A frame is reused only when it is a SubtractFrame with the sign bit of p set, and
        // clearing the bit yields the label: p = Int.MIN_VALUE + 1 becomes 1 and resumes at label
        // 1. Any other completion is wrapped in a fresh frame starting at label 0.
        var frame: SubtractFrame? = null
        if (completion is SubtractFrame) {
            val state = completion.p
            if ((state and Int.MIN_VALUE) != 0) {
                completion.p = state - Int.MIN_VALUE
                frame = completion
            }
        }
        val continuation = frame ?: SubtractFrame(this, completion)
        var outcome = continuation.n
        val suspended = COROUTINE_SUSPENDED
        var velocity = available
        var remaining: Long
        when (continuation.p) {
            0 -> {
                Results.h(outcome)
                remaining = 0L
                if (locked) {
                    val dispatcher = delegate as ScrollingLogic
                    if (!dispatcher.i) {
                        // available is saved in the frame so that label 1 can redo the Velocity.e step
                        // after resuming.
                        continuation.m = velocity
                        continuation.p = 1
                        outcome = dispatcher.a(velocity, continuation)
                        if (outcome === suspended) {
                            return suspended
                        }
                        remaining = (outcome as Velocity).a
                    }
                    remaining = Velocity.e(velocity, remaining)
                }
            }
            // Reached only on resumption: the dispatcher's Velocity comes in through n, and
            // velocity is taken from m rather than from this call's available argument.
            1 -> {
                velocity = continuation.m
                Results.h(outcome)
                remaining = (outcome as Velocity).a
                remaining = Velocity.e(velocity, remaining)
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Velocity.a(remaining)
    }

    /**
     * buffer.l is read only after buffer.j returns, and writeQuoted likewise rereads l after each
     * j call.
     */
    fun writeChar(c: Char) {
        val buffer = delegate as JsonWriterBuffer
        buffer.j(buffer.k, 1)
        (buffer.l as CharArray)[buffer.k++] = c
    }

    // Writes the string in quotes, escaping control characters, quotes and backslashes.
    fun writeQuoted(s: String) {
        val buffer = delegate as JsonWriterBuffer
        buffer.j(buffer.k, s.length + 2)
        val chars = buffer.l as CharArray
        // Fast path example: with k = 5 and s = "ab", the opening quote goes to 5 and the text to
        // 6 and 7, so end is 8 and the closing quote lands there, leaving k at 9. The 2 extra
        // slots requested from j cover both quotes.
        val start = buffer.k
        val first = start + 1
        chars[start] = '"'
        val length = s.length
        s.toCharArray(chars, first, 0, length)
        val end = length + first
        var position = first
        while (position < end) {
            val ch = chars[position]
            if (ch > '\u001f' && ch != '"' && ch != '\\') {
                position++
                continue
            }
            // Slow path: position - first is the index in s of the char that stopped the fast
            // scan. The loop restarts there and overwrites the raw copies from that point on,
            // while chars before it stay as copied. k changes only on escape writes until it is
            // set past the closing quote.
            val total = s.length
            for (index in position - first until total) {
                buffer.j(position, 2)
                val current = s[index]
                val escapeKinds = JsonEscapes.b
                val next: Int
                if (current.code < escapeKinds.size) {
                    val kind = escapeKinds[current.code]
                    // Kind 1 substitutes the string from JsonEscapes.a, any other nonzero kind writes a
                    // backslash followed by the kind as a char, and kind 0 or a code beyond the
                    // table is copied unchanged.
                    if (kind.toInt() != 0) {
                        if (kind.toInt() == 1) {
                            val replacement = JsonEscapes.a[current.code]
                            buffer.j(position, replacement.length)
                            val dest = buffer.l as CharArray
                            replacement.toCharArray(dest, position, 0, replacement.length)
                            buffer.k = replacement.length + position
                            position = buffer.k
                            continue
                        }
                        val dest = buffer.l as CharArray
                        dest[position] = '\\'
                        dest[position + 1] = kind.toInt().toChar()
                        position += 2
                        buffer.k = position
                        continue
                    }
                    val dest = buffer.l as CharArray
                    next = position + 1
                    dest[position] = current
                } else {
                    val dest = buffer.l as CharArray
                    next = position + 1
                    dest[position] = current
                }
                position = next
            }
            buffer.j(position, 1)
            (buffer.l as CharArray)[position] = '"'
            buffer.k = position + 1
            return
        }
        chars[end] = '"'
        buffer.k = end + 1
    }

    fun prepare() {}

    fun finish() {}
}
