/*
 * Checks small helpers under Robolectric: MultiComparator's per-kind orderings, AtomicLazy's
 * single initialization, ArrayListType's name and element, and how the two continuation kinds
 * re-enter their tasks. Each test builds its own inputs and asserts on return values and public
 * fields, so none depends on another's state.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.AbstractMap.SimpleEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivityManager.ApplicationExitInfoBuilder;

@RunWith(RobolectricTestRunner.class)
public class SmallClassesTest {
    /**
     * Message offers no public setter for its when time, so reflection writes the field; this
     * gives kind 5 messages with chosen times.
     */
    private static Message messageAt(long when) throws Exception {
        Message message = Message.obtain();
        Field field = Message.class.getDeclaredField("when");
        field.setAccessible(true);
        field.setLong(message, when);
        return message;
    }

    /**
     * Each MultiComparator kind orders a different type; only signs are checked, except for kind
     * 0, whose exact results pin down its rule.
     */
    @Test
    public void multiComparatorOrdersByEachKind() throws Exception {
        // "zzzza" before "aaaab" and "abcdx" equal to "zzzzx" show the differing leading
        // characters do not decide, while "zzzz" before "aaaaa" shows the shorter string sorts
        // first.
        MultiComparator names = new MultiComparator(0);
        assertEquals(-1, names.compare("zzzza", "aaaab"));
        assertEquals(1, names.compare("aaaab", "zzzza"));
        assertEquals(-1, names.compare("zzzz", "aaaaa"));
        assertEquals(0, names.compare("abcdx", "zzzzx"));
        assertTrue(new MultiComparator(1).compare(1, 2) < 0);
        // Kind 2 orders exit records by timestamp, earlier first.
        assertTrue(new MultiComparator(2).compare(ApplicationExitInfoBuilder.newBuilder().setTimestamp(5).build(),
                ApplicationExitInfoBuilder.newBuilder().setTimestamp(9).build()) < 0);
        // Kind 3 orders entries by value, larger numbers first: "5" sorts after "12", and the
        // non-number "x" sorts before "-1".
        MultiComparator values = new MultiComparator(3);
        assertTrue(values.compare(new SimpleEntry<>("a", "5"), new SimpleEntry<>("b", "12")) > 0);
        assertTrue(values.compare(new SimpleEntry<>("a", "x"), new SimpleEntry<>("b", "-1")) < 0);
        // Real temp files are needed because kind 4 reads modification times; the two times are
        // 1000 and 2000 seconds after the epoch, older first.
        File older = Files.createTempFile("older", null).toFile();
        File newer = Files.createTempFile("newer", null).toFile();
        older.setLastModified(1000000L);
        newer.setLastModified(2000000L);
        assertTrue(new MultiComparator(4).compare(older, newer) < 0);
        // Kind 5 orders messages by when, so 20 sorts after 10.
        assertTrue(new MultiComparator(5).compare(messageAt(20), messageAt(10)) > 0);
    }

    /**
     * The one-element array lets the lambda count runs; "value1" on both reads and a count of 1
     * prove the second getValue reuses the stored value.
     */
    @Test
    public void atomicLazyRunsItsInitializerOnce() {
        int[] runs = {0};
        AtomicLazy lazy = new AtomicLazy(() -> "value" + ++runs[0]);
        // Before the first getValue, toString reports the uninitialized state instead of forcing
        // the initializer.
        assertFalse(lazy.isInitialized());
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals("value1", lazy.getValue());
        assertEquals("value1", lazy.getValue());
        assertTrue(lazy.isInitialized());
        assertEquals(1, runs[0]);
    }

    /**
     * The type name is fixed whatever the element is, and the element descriptor is kept as the
     * same object.
     */
    @Test
    public void arrayListTypeNamesItselfAndKeepsItsElement() {
        ElementDescriptor element = () -> "kotlin.String";
        ArrayListType type = new ArrayListType(element);
        assertEquals("kotlin.collections.ArrayList", type.typeName());
        assertSame(element, type.elementDescriptor);
    }

    /**
     * PausableContinuation returns its task's value and passes itself as the continuation.
     * SuspendContinuation enters its task once but always answers COROUTINE_SUSPENDED, discarding
     * the task's "ignored" return while keeping the resume argument in result. Both must leave a
     * negative label after resuming.
     */
    @Test
    public void continuationsReenterTheirOwners() {
        PausableContinuation[] seen = {null};
        PausableContinuation pausable = new PausableContinuation((argument, c) -> {
            seen[0] = c;
            return "done:" + c.result;
        }, null);
        assertEquals("done:r", pausable.resumeSuspended("r"));
        assertSame(pausable, seen[0]);
        assertTrue(pausable.label < 0);

        int[] entered = {0};
        SuspendContinuation suspending = new SuspendContinuation((argument, c) -> {
            entered[0]++;
            return "ignored";
        }, null);
        assertSame(SuspendState.COROUTINE_SUSPENDED, suspending.resumeSuspended("r"));
        assertEquals(1, entered[0]);
        assertEquals("r", suspending.result);
        assertTrue(suspending.label < 0);
    }
}
