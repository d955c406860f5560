/*
 * Packs five separate suspending bodies into one SuspendLambda. The constructor chosen fixes
 * variant, r dispatches on it, and label marks the resume point inside the body. p builds a fresh
 * instance from the captured values plus the receiver, and g runs that instance with Unit. Before
 * every suspending call, each body stores its live locals in spill0 to spill4 so the next r call
 * can restore them. The bodies relaunch an IndicatorMorph coroutine in a loop, run a block under a
 * MutatorMutex, run one after displacing the current IndicatorMutator, load and convert media
 * items, and emit the animator duration scale on settings changes.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.Settings
import java.lang.invoke.VarHandle
import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import ovh.karewan.radioplayer.playback.PlaybackService

class PlaybackWorker : SuspendLambda, Lambda2 {
    /**
     * Slots for locals that live across a suspension; their meaning depends on variant and, within
     * a body, on label. Variants 0 and 4 also keep constructor arguments in spill2 to spill4,
     * which their bodies read but never overwrite.
     */
    @JvmField var spill0: Any? = null
    /**
     * 0 on first entry. Each body sets it just before a suspending call, and a value the body does
     * not expect throws IllegalStateException.
     */
    @JvmField var label: Byte = 0
    @JvmField var spill1: Any? = null

    // Selects which of the coroutine bodies this instance runs.
    @JvmField val variant: Byte
    @JvmField var spill2: Any? = null
    @JvmField var spill3: Any? = null
    @JvmField var spill4: Any? = null
    /**
     * Captured arguments that p copies unchanged. Their types are fixed by variant, so only the
     * matching body may cast them.
     */
    @JvmField val capture0: Any?
    @JvmField val capture1: Any?

    constructor(mutex: MutatorMutex, block: Lambda1, completion: MachineContinuation?) : super(2, completion) {
        variant = 1
        capture0 = mutex
        capture1 = block
    }

    constructor(mutex: IndicatorMutatorMutex, block: Lambda1, completion: MachineContinuation?) : super(2, completion) {
        variant = 2
        capture0 = mutex
        capture1 = block
    }

    constructor(items: ImmutableSeq, service: PlaybackService, completion: MachineContinuation?) : super(2, completion) {
        variant = 3
        capture0 = items
        capture1 = service
    }

    constructor(source: ValueHolder, targets: List<*>, primary: ValueHolder, secondary: ValueHolder, completion: MachineContinuation?) : super(2, completion) {
        variant = 0
        spill3 = source
        spill4 = targets
        capture0 = primary
        capture1 = secondary
    }

    constructor(
        resolver: ContentResolver,
        uri: Uri,
        observer: AnimationScaleObserver,
        channel: ChannelHandle,
        context: Context,
        completion: MachineContinuation?
    ) : super(2, completion) {
        variant = 4
        spill2 = resolver
        spill3 = uri
        spill4 = observer
        capture0 = channel
        capture1 = context
    }

    /**
     * For variant 0 the marker is returned instead of the body's value; runAnimation returns that
     * marker on every path anyway.
     */
    override fun g(receiver: Any?, completion: Any?): Any? {
        val unit = Unit
        if (variant.toInt() == 0) {
            (p(completion as MachineContinuation, receiver) as PlaybackWorker).r(unit)
            return COROUTINE_SUSPENDED
        }
        return (p(completion as MachineContinuation, receiver) as PlaybackWorker).r(unit)
    }

    /**
     * The receiver value goes where the body reads it: spill0 holds the scope for variant 0 or the
     * emitter for variant 4, and spill4 holds the scope for variants 1 and 2. Variant 3 ignores
     * it. The spill values kept by variants 0 and 4 are passed to the new constructor so they
     * survive the copy.
     */
    override fun p(completion: MachineContinuation, value: Any?): MachineContinuation {
        val second = capture1
        val first = capture0
        return when (variant.toInt()) {
            0 -> {
                val worker = PlaybackWorker(spill3 as ValueHolder, spill4 as List<*>, first as ValueHolder, second as ValueHolder, completion)
                worker.spill0 = value
                worker
            }
            1 -> {
                val worker = PlaybackWorker(first as MutatorMutex, second as Lambda1, completion)
                worker.spill4 = value
                worker
            }
            2 -> {
                val worker = PlaybackWorker(first as IndicatorMutatorMutex, second as Lambda1, completion)
                worker.spill4 = value
                worker
            }
            3 -> PlaybackWorker(first as ImmutableSeq, second as PlaybackService, completion)
            else -> {
                val worker = PlaybackWorker(
                    spill2 as ContentResolver,
                    spill3 as Uri,
                    spill4 as AnimationScaleObserver,
                    first as ChannelHandle,
                    second as Context,
                    completion
                )
                worker.spill0 = value
                worker
            }
        }
    }

    override fun r(result: Any?): Any? {
        return when (variant.toInt()) {
            0 -> runAnimation(result)
            1 -> runMutation(result)
            2 -> runExclusiveMutation(result)
            3 -> runLoadItems(result)
            else -> runObserveScale(result)
        }
    }

    /**
     * Each cycle launches one run, suspends in Delays.r for 650 ms at label 1 with the job in
     * spill2, then hands the job to job.h at label 2 with spill2 cleared. A run taking 400 ms is
     * followed by the next at 650 ms. One taking 900 ms is followed by the next once job.h
     * resumes. Every path returns the marker or throws, so the body has no normal end.
     */
    private fun runAnimation(result: Any?): Any? {
        val scope = spill0 as ScopeHandle
        val suspended = COROUTINE_SUSPENDED
        val spec: SpringSpec
        when (label.toInt()) {
            0 -> {
                Results.h(result)
                spec = SpringSpec(0.6f, 200.0f, 0.1f)
            }
            // Resuming after the delay: the job launched last cycle comes back from spill2 and is
            // passed to job.h. If that does not suspend, control falls into the loop and launches
            // the next run.
            1 -> {
                val job: AbstractCoroutine = spill2 as StandaloneCoroutine
                spec = spill1 as SpringSpec
                Results.h(result)
                spill0 = scope
                spill1 = spec
                spill2 = null
                label = 2
                if (job.h(this) === suspended) {
                    return suspended
                }
            }
            2 -> {
                spec = spill1 as SpringSpec
                Results.h(result)
            }
            else -> {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Relaunches the animation every 650 ms, waiting for the previous run to finish.
        do {
            val animation = IndicatorMorph(spill3 as ValueHolder, spec, spill4 as List<*>, capture0 as ValueHolder, capture1 as ValueHolder, null)
            // Each run gets its own StandaloneCoroutine in a context built from the scope and
            // ContextHandle.j, started with CoroutineStart.DEFAULT; spill3, spill4 and both
            // captures are reread every cycle.
            val context = CoroutineBuilders.D(scope, ContextHandle.j)
            val job = StandaloneCoroutine(context, true)
            job.m0(CoroutineStart.DEFAULT, job, animation)
            spill0 = scope
            spill1 = spec
            spill2 = job
            label = 1
            if (Delays.r(650L, this) === suspended) {
                break
            }
            spill0 = scope
            spill1 = spec
            spill2 = null
            label = 2
        } while (job.h(this) !== suspended)
        return suspended
    }

    /**
     * Label 0 passes a Default-priority Mutator bound to the receiver's Job to mutex.a, then calls
     * lock.d. Label 1 resumes after that, with the block in spill0 and the mutex in spill3. Label
     * 2 resumes after the block, with the mutex moved to spill0. Once the block is called, every
     * exit runs the same release, including a failure delivered on resume. mutex.a is cleared only
     * if it still holds this mutator, so a newer one stays in place, and lock.f(null) runs in a
     * finally even if the clear throws.
     */
    private fun runMutation(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val mutex: MutatorMutex
        val lock: MutexHandle
        val mutator: Mutator
        val value: Any?
        if (label.toInt() == 2) {
            mutex = spill0 as MutatorMutex
            lock = spill2 as MutexHandle
            mutator = spill1 as Mutator
            try {
                Results.h(result)
            } catch (e: Throwable) {
                try {
                    mutex.a.compareAndSet(mutator, null)
                } finally {
                    lock.f(null)
                }
                throw e
            }
            value = result
        } else {
            val block: Lambda1
            when (label.toInt()) {
                0 -> {
                    mutex = capture0 as MutatorMutex
                    Results.h(result)
                    val job = (spill4 as ScopeHandle).g().o(Job.Key) as JobHandle
                    mutator = Mutator(MutatePriority.Default, job)
                    mutex.a(mutator)
                    lock = mutex.b
                    block = capture1 as Lambda1
                    spill4 = null
                    spill1 = mutator
                    spill2 = lock
                    spill0 = block
                    spill3 = mutex
                    label = 1
                    if (lock.d(this) === suspended) {
                        return suspended
                    }
                }
                1 -> {
                    mutex = spill3 as MutatorMutex
                    block = spill0 as Lambda1
                    lock = spill2 as MutexHandle
                    mutator = spill1 as Mutator
                    Results.h(result)
                }
                else -> {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            // The label 2 state is stored before block.b is called, so a suspension inside the
            // block resumes on the release path at the top.
            val outcome = try {
                spill4 = null
                spill1 = mutator
                spill2 = lock
                spill0 = mutex
                spill3 = null
                label = 2
                block.b(this)
            } catch (e: Throwable) {
                try {
                    mutex.a.compareAndSet(mutator, null)
                } finally {
                    lock.f(null)
                }
                throw e
            }
            if (outcome === suspended) {
                return suspended
            }
            value = outcome
        }
        try {
            mutex.a.compareAndSet(mutator, null)
        } finally {
            lock.f(null)
        }
        return value
    }

    /**
     * Same labels, spill layout and release as runMutation; only the way the mutator enters
     * mutex.a differs.
     */
    private fun runExclusiveMutation(result: Any?): Any? {
        val suspended = COROUTINE_SUSPENDED
        val mutex: IndicatorMutatorMutex
        val lock: MutexHandle
        val mutator: IndicatorMutator
        val value: Any?
        if (label.toInt() == 2) {
            mutex = spill0 as IndicatorMutatorMutex
            lock = spill2 as MutexHandle
            mutator = spill1 as IndicatorMutator
            try {
                Results.h(result)
            } catch (e: Throwable) {
                try {
                    mutex.a.compareAndSet(mutator, null)
                } finally {
                    lock.f(null)
                }
                throw e
            }
            value = result
        } else {
            val block: Lambda1
            when (label.toInt()) {
                0 -> {
                    mutex = capture0 as IndicatorMutatorMutex
                    Results.h(result)
                    val job = (spill4 as ScopeHandle).g().o(Job.Key) as JobHandle
                    mutator = IndicatorMutator()
                    mutator.a = job
                    // Orders the store of the job into mutator.a before the compareAndSet that
                    // publishes the mutator, so a later mutation that reads it as previous sees
                    // its job.
                    VarHandle.storeStoreFence()
                    val slot = mutex.a
                    var previous: IndicatorMutator?
                    do {
                        previous = slot.get() as IndicatorMutator?
                        if (previous != null) {
                            val priority = IndicatorMutatePriority.Default
                            if (priority.compareTo(priority) < 0) {
                                throw CancellationException("Current mutation had a higher priority")
                            }
                        }
                    } while (!slot.compareAndSet(previous, mutator))
                    // Only a displaced mutator is signalled: its job, held in a, is passed a
                    // MutationInterruptedException through c before this body calls lock.d.
                    if (previous != null) {
                        previous.a.c(MutationInterruptedException("Mutation interrupted"))
                    }
                    lock = mutex.b
                    block = capture1 as Lambda1
                    spill4 = null
                    spill1 = mutator
                    spill2 = lock
                    spill0 = block
                    spill3 = mutex
                    label = 1
                    if (lock.d(this) === suspended) {
                        return suspended
                    }
                }
                1 -> {
                    mutex = spill3 as IndicatorMutatorMutex
                    block = spill0 as Lambda1
                    lock = spill2 as MutexHandle
                    mutator = spill1 as IndicatorMutator
                    Results.h(result)
                }
                else -> {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            val outcome = try {
                spill4 = null
                spill1 = mutator
                spill2 = lock
                spill0 = mutex
                spill3 = null
                label = 2
                block.b(this)
            } catch (e: Throwable) {
                try {
                    mutex.a.compareAndSet(mutator, null)
                } finally {
                    lock.f(null)
                }
                throw e
            }
            if (outcome === suspended) {
                return suspended
            }
            value = outcome
        }
        try {
            mutex.a.compareAndSet(mutator, null)
        } finally {
            lock.f(null)
        }
        return value
    }

    @Suppress("UNCHECKED_CAST")
    private fun runLoadItems(result: Any?): Any? {
        // Runs in two resumable phases. Label 1 sits in the first loop, which passes each item to
        // owner.y and keeps only non-null results. Label 2 sits in the second loop, which passes
        // each kept entry to service.v and collects the results. Items A, B, C with y giving null
        // for B yield two converted items in input order. An empty input returns an empty list
        // without suspending.
        var service = capture1 as PlaybackService
        val suspended = COROUTINE_SUSPENDED
        val converted: ArrayList<Any?>
        val pending: Iterator<*>
        // At label 2 the converted list is in both spill2 and spill4, and the iterator over the
        // remaining kept entries is in spill0. The resumed value is appended before the loop moves
        // on.
        if (label.toInt() == 2) {
            val target = spill4 as ArrayList<Any?>
            pending = spill0 as Iterator<*>
            converted = spill2 as ArrayList<Any?>
            service = spill1 as PlaybackService
            Results.h(result)
            target.add(result as SessionMediaItem)
        } else {
            val sources: Iterator<*>
            val found: ArrayList<Any?>
            val owner: PlaybackService
            when (label.toInt()) {
                0 -> {
                    Results.h(result)
                    val items: ImmutableSeq = capture0 as ImmutableSeq
                    found = ArrayList()
                    sources = items.listIterator(0)
                    owner = service
                }
                1 -> {
                    sources = spill3 as Iterator<*>
                    found = spill2 as ArrayList<Any?>
                    owner = spill1 as PlaybackService
                    Results.h(result)
                    val entry = result as MediaItem?
                    if (entry != null) {
                        found.add(entry)
                    }
                }
                else -> {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
            // Iterator, kept list and owner are saved before each owner.y call, so a suspension
            // resumes at label 1 with the following items still pending in the iterator in spill3.
            while (sources.hasNext()) {
                val item = sources.next() as SessionMediaItem
                spill1 = owner
                spill2 = found
                spill0 = null
                spill3 = sources
                spill4 = null
                label = 1
                val loaded = owner.y(item, this)
                if (loaded === suspended) {
                    return suspended
                }
                val entry = loaded as MediaItem?
                if (entry != null) {
                    found.add(entry)
                }
            }
            val loadedList: List<*> = found
            // The ArrayList argument only sets initial capacity; the kept list is complete here
            // because the first loop has finished.
            converted = ArrayList(CollectionSizes.sizeOrDefault(loadedList, 10))
            pending = loadedList.iterator()
        }
        while (true) {
            if (!pending.hasNext()) {
                return converted
            }
            val entry = pending.next() as MediaItem
            spill1 = service
            spill2 = converted
            spill0 = pending
            spill3 = null
            spill4 = converted
            label = 2
            val mapped = service.v(entry, this)
            if (mapped === suspended) {
                break
            }
            converted.add(mapped as SessionMediaItem)
        }
        return suspended
    }

    /**
     * The observer is registered once, on first entry, before the try, and stays registered while
     * the body is suspended. Every later exit unregisters it, whether changes.b answers false or
     * an exception arrives, even one delivered on resume. Label 1 resumes with the answer of
     * changes.b in result, and label 2 resumes after an emission and asks changes.b again.
     */
    private fun runObserveScale(result: Any?): Any? {
        val observer = spill4 as AnimationScaleObserver
        val resolver = spill2 as ContentResolver
        val producer = spill0 as FlowEmitter
        val suspended = COROUTINE_SUSPENDED
        val state = label.toInt()
        if (state == 0) {
            Results.h(result)
            resolver.registerContentObserver(spill3 as Uri, false, observer)
        } else if (state != 1 && state != 2) {
            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        try {
            val changes: IteratorHandle
            var hasNext: Any?
            if (state == 1) {
                changes = spill1 as IteratorHandle
                Results.h(result)
                hasNext = result
            } else {
                if (state == 2) {
                    changes = spill1 as IteratorHandle
                    Results.h(result)
                } else {
                    // The channel iterator comes from capture0 only on first entry; on resume it
                    // is restored from spill1.
                    changes = (capture0 as ChannelHandle).B()
                }
                spill0 = producer
                spill1 = changes
                label = 1
                hasNext = changes.b(this)
                if (hasNext === suspended) {
                    return suspended
                }
            }
            // Emits the current animator duration scale on every change notification.
            while (hasNext as Boolean) {
                changes.c()
                val context = capture1 as Context
                // Read through the content resolver of capture1. Settings.Global.getFloat returns
                // 1.0 when the setting is absent. Each true from changes.b leads to one changes.c
                // call, one read and one emission.
                val scale = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
                spill0 = producer
                spill1 = changes
                label = 2
                if (producer.j(scale, this) === suspended) {
                    return suspended
                }
                spill0 = producer
                spill1 = changes
                label = 1
                hasNext = changes.b(this)
                if (hasNext === suspended) {
                    return suspended
                }
            }
        } catch (e: Throwable) {
            resolver.unregisterContentObserver(observer)
            throw e
        }
        resolver.unregisterContentObserver(observer)
        return Unit
    }
}
