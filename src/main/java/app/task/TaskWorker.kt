package app.task

import app.common.formatDuration
import app.common.logTask
import java.util.logging.Level

/**
 * Runs tasks taken from [queue] until there is none left.
 */
internal class TaskWorker(val queue: TaskQueue) : Runnable {
  override fun run() {
    while (true) {
      // Take the next task to run, or exit when there is none.
      val task = synchronized(queue) {
        // Returning inside synchronized releases the lock and ends run(), so the worker stops once
        // the queue has no task.
        queue.nextTask() ?: return
      }
      val qLog = queue.logger
      val info = task.info!!
      val lQ = queue
      // The log level is read once, so a run logged as starting is always logged as finished or
      // failed, even if the level changes meanwhile.
      var logElapsed = -1L ; var loggable = false
      if (qLog.isLoggable(Level.FINE).also { loggable = it }) {
        logElapsed = info.queue.backend.nanoTime()
        logTask(qLog, task, info, "starting")
      }
      try {
        try {
          lQ.runTask(task)
        } catch (e: Throwable) {
          // Hand this worker to the backend again before the failure propagates.
          synchronized(lQ) {
            lQ.backend.execute(lQ, this)
          }
          throw e
        }
      } catch (e: Throwable) {
        if (loggable) {
          // logElapsed is only read when loggable is true, so the -1 start value never reaches
          // this subtraction.
          val elapsedNs = info.queue.backend.nanoTime() - logElapsed
          logTask(qLog, task, info, "failed a run in ${elapsedNs.formatDuration()}")
        }
        throw e
      }
      if (loggable) {
        val elapsedNs = info.queue.backend.nanoTime() - logElapsed
        logTask(qLog, task, info, "finished run in ${elapsedNs.formatDuration()}")
      }
    }
  }
}
