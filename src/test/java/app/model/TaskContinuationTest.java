/*
 * Feeds finished or canceled tasks into ContinuationChain and ContinuationTask on the DEFAULT
 * executor and reads the outcome from the ResultTask each one writes to. chain() calls onComplete
 * right away with a task that already has its result.
 */
package app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** A continuation's outcome (result, failure, null, cancel) reaches the task it feeds. */
public class TaskContinuationTest {
    /**
     * The chain runs next on the finished task and passes the outcome of the task next returns
     * (result, exception or cancel) on to out.
     */
    private static <T> ResultTask<T> chain(BaseTask<String> from, ContinuationFunction<String, BaseTask<T>> next) {
        ResultTask<T> out = new ResultTask<>();
        new ContinuationChain<>(DefaultExecutors.DEFAULT, next, out).onComplete(from);
        return out;
    }

    @Test
    public void chainedTaskPassesOnItsOutcome() {
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        source.setResult("abc");
        TaskCompletionSource<Integer> inner = new TaskCompletionSource<>();
        ResultTask<Integer> length = chain(source.getTask(), task -> inner.getTask());
        // The inner task is completed only after chaining; "abc" gives 3, which must reach length.
        inner.setResult(task(source).length());
        assertEquals(Integer.valueOf(3), length.getResult());

        ResultTask<Object> failed = chain(source.getTask(), task -> {
            throw new IllegalArgumentException("bad");
        });
        assertEquals("bad", failed.getException().getMessage());
        // A continuation that returns null ends in an exception with this message instead of a
        // result.
        assertEquals("Continuation returned null", chain(source.getTask(), task -> null).getException().getMessage());

        TaskCompletionSource<Object> canceled = new TaskCompletionSource<>();
        ResultTask<Object> out = chain(source.getTask(), task -> canceled.getTask());
        // Canceling the task the continuation returned cancels the outer one as well.
        canceled.source.cancel();
        assertTrue(out.isCanceled());
    }

    @Test
    public void continuationSkipsCanceledTask() {
        ResultTask<String> source = new ResultTask<>();
        ResultTask<Integer> out = new ResultTask<>();
        ContinuationTask<String, Integer> next = new ContinuationTask<>(DefaultExecutors.DEFAULT, task -> task.getResult().length(), out);
        // The source is canceled before onComplete, so out must end canceled rather than with a
        // result or an exception.
        source.cancel();
        next.onComplete(source);
        assertTrue(out.isCanceled());
    }

    private static String task(TaskCompletionSource<String> source) {
        return source.getTask().getResult();
    }
}
