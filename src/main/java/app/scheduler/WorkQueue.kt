@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")

package app.scheduler

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.jvm.Volatile
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.scheduling.GlobalQueue
import kotlinx.coroutines.scheduling.Task
import kotlinx.coroutines.scheduling.WORK_STEALING_TIME_RESOLUTION_NS
import kotlinx.coroutines.scheduling.schedulerTimeSource

/**
 * Queue of pending tasks owned by one worker: a ring buffer of 128 slots plus a
 * separate [lastScheduledTask] slot. The owner adds and polls tasks, while other
 * workers may steal them concurrently.
 *
 * Task mode 1 marks a blocking task. Stealing modes: 1 steals blocking tasks only,
 * 2 steals CPU tasks only, 3 steals any task.
 */
class WorkQueue {
    /*
     * Indices and the blocking counter are only read and changed through the field updaters
     * declared in the companion object.
     */
    @Volatile
    private var producerIndex = 0

    @Volatile
    private var consumerIndex = 0

    /**
     * Indices grow without bound and are masked with 0x7f into 0..127. Int overflow is harmless
     * because 128 divides 2^32, so masking and subtraction stay consistent.
     */
    private val buffer: AtomicReferenceArray<Task?> = AtomicReferenceArray(128)

    // Holds a Task; typed as Any? to match its field updater
    @Volatile
    private var lastScheduledTask: Any? = null

    // Number of blocking tasks currently in the buffer
    @Volatile
    private var blockingTasksInBuffer = 0

    /**
     * Two separate volatile reads, so under concurrent stealing the result can be briefly stale.
     */
    private val bufferSize: Int
        get() = producerIndexUpdater.get(this) - consumerIndexUpdater.get(this)

    /**
     * Counts the last scheduled task as one extra entry.
     */
    val size: Int
        get() = if (lastScheduledTaskUpdater.get(this) != null) bufferSize + 1 else bufferSize

    /**
     * Takes the last scheduled task if there is one, otherwise the oldest task of the buffer.
     */
    fun poll(): Task? = lastScheduledTaskUpdater.getAndSet(this, null) as Task? ?: pollBuffer()

    /**
     * Adds [task] to the queue. Unless [fair] is set, the task replaces the last scheduled one,
     * which then goes to the buffer. Returns the task that did not fit into the buffer, if any.
     */
    fun add(task: Task, fair: Boolean): Task? {
        if (fair) return addLast(task)
        // An empty last scheduled slot just takes the task, so nothing enters the buffer and null
        // is returned.
        val previous = lastScheduledTaskUpdater.getAndSet(this, task) as Task? ?: return null
        return addLast(previous)
    }

    private fun addLast(task: Task): Task? {
        // The buffer holds at most 127 tasks. For example, producer 200 and consumer 73 give 127,
        // so the task is handed back to the caller.
        if (bufferSize == 127) return task
        // Counted before the slot is published, so a stealer never sees a blocking task in the
        // buffer while the counter reads 0.
        if (task.taskContext.taskMode == 1) blockingTasksInBufferUpdater.incrementAndGet(this)
        // For example, producer index 130 maps to slot 2.
        val nextIndex = producerIndexUpdater.get(this) and 0x7f
        // Wait until a concurrent poll has cleared the slot
        while (buffer[nextIndex] != null) {
            // A slot can still be non-null while a poller that already advanced consumerIndex has
            // not cleared it.
            Thread.yield()
        }
        // The following volatile increment publishes the slot, so anyone who sees the new producer
        // index also sees the task.
        buffer.lazySet(nextIndex, task)
        producerIndexUpdater.incrementAndGet(this)
        return null
    }

    /**
     * Moves the last scheduled task and all buffered tasks to [globalQueue].
     */
    fun drainTo(globalQueue: GlobalQueue) {
        val lastScheduled = lastScheduledTaskUpdater.getAndSet(this, null) as Task?
        if (lastScheduled != null) {
            globalQueue.addLast(lastScheduled)
        }
        while (pollBufferTo(globalQueue)) {
            // keep draining until the buffer is empty
        }
    }

    private fun pollBufferTo(queue: GlobalQueue): Boolean {
        val task = pollBuffer() ?: return false
        queue.addLast(task)
        return true
    }

    /**
     * Retrieves and removes task from the head of the buffer.
     */
    private fun pollBuffer(): Task? {
        while (true) { // Poll the slot
            val tailLocal = consumerIndexUpdater.get(this)
            // Equal indices mean the buffer is empty.
            if (tailLocal - producerIndexUpdater.get(this) == 0) return null
            val index = tailLocal and 0x7f
            // The CAS claims this index; on failure another consumer took it, so the loop rereads.
            if (!consumerIndexUpdater.compareAndSet(this, tailLocal, tailLocal + 1)) continue
            // A concurrent stealer may already have emptied this slot
            val value = buffer.getAndSet(index, null) ?: continue
            // Keeps blockingTasksInBuffer in step with the buffer.
            onTaskPolled(value)
            return value
        }
    }

    // Polls for blocking task, invoked only by the owner
    fun pollBlocking(): Task? = pollTask(onlyBlocking = true)

    private fun pollTask(onlyBlocking: Boolean): Task? {
        while (true) {
            // Stops when the slot is empty; a failed CAS below means the slot changed, so it is
            // reread.
            val lastScheduled = lastScheduledTaskUpdater.get(this) as Task? ?: break
            val blockingTasks = lastScheduled.taskContext.taskMode == 1
            // Takes the last scheduled task only if its kind matches: blocking when onlyBlocking,
            // otherwise CPU.
            if (blockingTasks != onlyBlocking) break
            if (lastScheduledTaskUpdater.compareAndSet(this, lastScheduled, null)) return lastScheduled
        }
        // Scan the buffer from the newest task backwards
        val consumer = consumerIndexUpdater.get(this)
        // Walks back from the producer index, so the newest matching task is taken first.
        var size = producerIndexUpdater.get(this)
        while (true) {
            if (consumer == size) return null
            if (onlyBlocking && blockingTasksInBufferUpdater.get(this) == 0) return null
            --size
            // A miss (empty slot or other kind) moves on to the next older slot.
            return tryExtractFromTheMiddle(size, onlyBlocking) ?: continue
        }
    }

    /**
     * Steals a task on behalf of another worker. Returns -1 when a task was stored into
     * [stolenTaskRef], -2 when nothing can be stolen, or the time in nanoseconds to wait
     * before the last scheduled task may be stolen.
     */
    fun trySteal(stealingMode: Int, stolenTaskRef: Ref.ObjectRef<Task?>): Long {
        // Mode 3 accepts any kind, so the oldest task is taken through the normal FIFO path.
        val task = if (stealingMode == 3) pollBuffer() else stealFromBuffer(stealingMode)
        if (task != null) {
            // The declared type, as the smart cast of an internal library type does not resolve here.
            stolenTaskRef.element = task as Task?
            return -1L
        }
        // Only when the buffer gives nothing is the last scheduled task considered.
        return pollWithDelay(stealingMode, stolenTaskRef)
    }

    // Scans the buffer from the oldest task onwards for a task of the requested kind
    private fun stealFromBuffer(stealingMode: Int): Task? {
        var start = consumerIndexUpdater.get(this)
        val end = producerIndexUpdater.get(this)
        val onlyBlocking = stealingMode == 1
        while (start != end) {
            // Stops as soon as no blocking task remains anywhere in the buffer.
            if (onlyBlocking && blockingTasksInBufferUpdater.get(this) == 0) return null
            // Indices are read once, so tasks added after that are not scanned.
            val task = tryExtractFromTheMiddle(start++, onlyBlocking)
            if (task != null) return task as Task?
        }
        return null
    }

    /**
     * Slow path for [trySteal] and [pollTask]
     */
    private fun tryExtractFromTheMiddle(
        from: Int,
        onlyBlocking: Boolean,
    ): Task? {
        val index = from and 0x7f
        val value = buffer[index]
        // Leaves empty slots and tasks of the other kind in place.
        if (value == null || (value.taskContext.taskMode == 1) != onlyBlocking) return null
        // The CAS makes exactly one of the owner and stealers win the task.
        if (buffer.compareAndSet(index, value, null)) {
            // Only matched blocking tasks are counted; when onlyBlocking is false the task is a
            // CPU task, so the counter stays right.
            if (onlyBlocking) blockingTasksInBufferUpdater.decrementAndGet(this)
            return value
        }
        return null
    }

    // Called after a task was taken from the buffer
    private fun onTaskPolled(task: Task?) {
        if (task != null && task.taskContext.taskMode == 1) blockingTasksInBufferUpdater.decrementAndGet(this)
    }

    private fun pollWithDelay(
        mask: Int,
        stolenTask: Ref.ObjectRef<Task?>
    ): Long {
        while (true) {
            val lastScheduled = lastScheduledTaskUpdater.get(this) as Task? ?: return -2L
            // 1 for a blocking task, 2 for a CPU task
            val lastScheduledMode =
                if (lastScheduled.taskContext.taskMode == 1) 1
                else 2

            // For example, a blocking task (1) with mask 2 gives 0 and is not stolen; mask 3
            // accepts both.
            if ((lastScheduledMode and mask) == 0) return -2L
            val time = schedulerTimeSource.nanoTime() - lastScheduled.submissionTime
            val resolution = WORK_STEALING_TIME_RESOLUTION_NS
            // If the resolution were 100 and 40 ns had passed, 60 is returned as the wait.
            if (time < resolution) return resolution - time
            // A failed CAS means the owner took or replaced the task, so the loop rechecks.
            if (lastScheduledTaskUpdater.compareAndSet(this, lastScheduled, null)) {
                stolenTask.element = lastScheduled
                return -1L
            }
        }
    }

    companion object {
        /**
         * The updater is created for Any and cast to allow null, matching the Any? field.
         */
        @Suppress("UNCHECKED_CAST")
        private val lastScheduledTaskUpdater = AtomicReferenceFieldUpdater.newUpdater(
            WorkQueue::class.java, Any::class.java, "lastScheduledTask"
        ) as AtomicReferenceFieldUpdater<WorkQueue, Any?>
        private val producerIndexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(WorkQueue::class.java, "producerIndex")
        private val consumerIndexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(WorkQueue::class.java, "consumerIndex")
        private val blockingTasksInBufferUpdater =
            AtomicIntegerFieldUpdater.newUpdater(WorkQueue::class.java, "blockingTasksInBuffer")
    }
}
