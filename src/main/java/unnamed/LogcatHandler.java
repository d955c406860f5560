/*
 * Sends java.util.logging records to Android logcat. publish maps levels above INFO to priority 5,
 * exactly INFO to 4 and anything lower to 3. The tag comes from LogConfig.loggerTags, or else from
 * the logger name cut to 23 characters. Any stack trace is appended to the message, which is then
 * printed line by line in pieces.
 */
package unnamed;

import android.util.Log;

import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;

public final class LogcatHandler extends Handler {
   public static final LogcatHandler INSTANCE = new LogcatHandler();

   @Override
   public final void close() {
   }

   @Override
   public final void flush() {
   }

   @Override
   public final void publish(LogRecord record) {
      String loggerName = record.getLoggerName();

      int intValue = record.getLevel().intValue();
      Level level = Level.INFO;
      int priority;
      if (intValue > level.intValue()) {
         priority = 5;
      } else if (record.getLevel().intValue() == level.intValue()) {
         priority = 4;
      } else {
         priority = 3;
      }

      String message = record.getMessage();
      Throwable thrown = record.getThrown();
      // Null when no tag is mapped for this logger name.
      String tag = (String)LogConfig.loggerTags.get(loggerName);
      if (tag == null) {
         tag = TextOps.truncate(23, loggerName);
      }

      // The check comes before the stack trace string is built, so dropped records cost nothing
      // extra.
      if (Log.isLoggable(tag, priority)) {
         if (thrown != null) {
            message = new StringBuilder(message).append('\n').append(Log.getStackTraceString(thrown)).toString();
         }

         // split per line, and long lines into chunks of at most 4000 characters
         int length = message.length();
         int start = 0;
         while (start < length) {
            // lineEnd is the next newline at or after start, or the end of the message.
            int lineEnd = TextOps.indexOfChar(message, '\n', start, 4);
            if (lineEnd == -1) {
               lineEnd = length;
            }

            while (true) {
               // Example: a 9000-character line prints as 0–4000, 4000–8000 and 8000–9000.
               int end = Math.min(lineEnd, start + 4000);
               Log.println(priority, tag, message.substring(start, end));
               if (end >= lineEnd) {
                  // The +1 skips the newline itself; at the end of the message, start passes
                  // length and the outer loop stops.
                  start = end + 1;
                  break;
               }
               start = end;
            }
         }
      }
   }
}
