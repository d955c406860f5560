package unnamed

import java.lang.invoke.VarHandle
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class PlayerController : dv2 {
    lateinit var content: et
    lateinit var mutex: cp1
    lateinit var stateHolder: ValueHolder

    /**
     * A completion of type ci with its sign bit set is this method's own frame being resumed.
     * Clearing the bit leaves o holding the label, 0 or 1.
     */
    override fun a(scope: vu2, completion: kx): Any? {
        var frame: ci? = null
        if (completion is ci) {
            val state = completion.o
            if ((state and Int.MIN_VALUE) != 0) {
                completion.o = state - Int.MIN_VALUE
                frame = completion
            }
        }
        val continuation = frame ?: ci(this, completion)
        val result = continuation.m
        val suspended = COROUTINE_SUSPENDED
        when (continuation.o) {
            0 -> {
                z42.h(result)
                val request = bi()
                request.a = scope
                request.b = bb1.a(0, 7, null)
                VarHandle.storeStoreFence()
                val lock = mutex
                val action = v9(this, request, null, 1.toByte())
                continuation.o = 1
                // The action runs under mutex through PlaybackWorker variant 1, and the method
                // returns suspension if that call suspends.
                if (s23.y(PlaybackWorker(lock, action, null), continuation) === suspended) {
                    return suspended
                }
            }
            1 -> z42.h(result)
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    fun Render(modifier: Function0<Any?>, composer: Composer, changed: Int) {
        composer.X(723898654)
        // Bit 32 is set when composer.f(this) is true, otherwise bit 16.
        val flags = changed or (if (composer.f(this)) 32 else 16)
        if (composer.O(flags and 1, (flags and 0x13) != 18)) {
            val current = stateHolder.getValue() as bi?
            if (current == null) {
                val scope = composer.r()
                if (scope != null) {
                    scope.listener = ai(0.toByte()).also { r4 ->
                        r4.k = this
                        r4.l = modifier
                        VarHandle.storeStoreFence()
                    }
                    return
                }
                return
            }
            content.h(current, current.a, modifier, composer, 384)
        } else {
            composer.R()
        }
        val scope = composer.r()
        if (scope != null) {
            scope.listener = ai(1.toByte()).also { r4 ->
                r4.k = this
                r4.l = modifier
                VarHandle.storeStoreFence()
            }
        }
    }
}
