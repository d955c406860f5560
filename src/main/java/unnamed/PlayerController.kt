/*
 * Runs a ShowRequest under the shared MutatorMutex and draws whatever request stateHolder holds. a
 * builds the request for the scope, wraps a ShowBlock in the MutatorMutex PlaybackWorker, which
 * runs it through runMutation, and passes that to CoroutineScopes.y. Render hands the current
 * request to content.h. The lateinit fields must be set before either runs.
 */
package unnamed

import java.lang.invoke.VarHandle
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class PlayerController : ShowRequestHost {
    lateinit var content: ShowContent
    lateinit var mutex: MutatorMutex
    lateinit var stateHolder: ValueHolder

    /**
     * A completion of type ShowFrame with its sign bit set is this method's own frame being resumed.
     * Clearing the bit leaves o holding the label, 0 or 1.
     */
    override fun a(scope: ShowScope, completion: Completion): Any? {
        var frame: ShowFrame? = null
        if (completion is ShowFrame) {
            val state = completion.o
            if ((state and Int.MIN_VALUE) != 0) {
                completion.o = state - Int.MIN_VALUE
                frame = completion
            }
        }
        val continuation = frame ?: ShowFrame(this, completion)
        val result = continuation.m
        val suspended = COROUTINE_SUSPENDED
        when (continuation.o) {
            0 -> {
                Results.h(result)
                val request = ShowRequest()
                request.a = scope
                request.b = CoroutineBuilders.a(0, 7, null)
                // Keeps the stores into request.a and request.b ahead of handing request to
                // ShowBlock.
                VarHandle.storeStoreFence()
                val lock = mutex
                val action = ShowBlock(this, request, null, 1.toByte())
                continuation.o = 1
                // The value of CoroutineScopes.y is unused; a returns Unit after it, directly or
                // on resume at label 1.
                if (CoroutineScopes.y(PlaybackWorker(lock, action, null), continuation) === suspended) {
                    return suspended
                }
            }
            1 -> Results.h(result)
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    fun Render(modifier: Function0<Any?>, composer: Composer, changed: Int) {
        composer.X(723898654)
        val flags = changed or (if (composer.f(this)) 32 else 16)
        if (composer.O(flags and 1, (flags and 0x13) != 18)) {
            val current = stateHolder.getValue() as ShowRequest?
            if (current == null) {
                val scope = composer.r()
                if (scope != null) {
                    scope.listener = RenderRestart(0.toByte()).also { restart ->
                        restart.k = this
                        restart.l = modifier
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
        // Reached after drawing and after composer.R() alike, so both branches register a restart
        // marked 1. The fence inside also runs before the restart is stored in scope.listener.
        val scope = composer.r()
        if (scope != null) {
            scope.listener = RenderRestart(1.toByte()).also { restart ->
                restart.k = this
                restart.l = modifier
                VarHandle.storeStoreFence()
            }
        }
    }
}
