/*
 * Launches the app and checks that it moves through screen states 0, 1 and 2 no sooner than about
 * 3 s and 5 s after launch, then confirms the store holds a single record whose leading boolean is
 * true.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.ByteArrayInputStream;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class StartTest {

	@Test
	public void logoAndSplashLeadToTheMenuAndTheSoundSettingIsWritten() throws Exception {
		long started = System.currentTimeMillis();
		PuzzleCanvas canvas = Phone.start("memory");
		assertEquals(0, canvas.screenState);
		assertTrue(Phone.waitForState(canvas, 1, 5000));
		// Times count from before the start call, so 100 ms below each mark allows timer slack.
		assertTrue("logo about 3 s", System.currentTimeMillis() - started >= 2900);
		assertTrue(Phone.waitForState(canvas, 2, 4000));
		assertTrue("splash about 2 s", System.currentTimeMillis() - started >= 4900);

		// Passing false opens only an existing store; it throws if the app never created it.
		RecordStore store = RecordStore.openRecordStore("DigeebirdDK", false);
		assertEquals(1, store.getNumRecords());
		assertTrue(new DataInputStream(new ByteArrayInputStream(store.getRecord(1))).readBoolean());
		store.closeRecordStore();
	}
}
