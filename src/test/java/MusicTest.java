/*
 * Drives the static music state in MusicCanvas directly. The tests cover playing, resuming and
 * stopping a track, the cases where nothing plays, how restart and retry treat looping and one-off
 * tracks, and the pacing pause inside updateMusic.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.media.Player;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MusicTest {
   @Before
   public void setUp() {
      Game.midlet = new PictoMIDlet();
   }

   @After
   public void tearDown() {
      // Stopping clears the player and sets currentTrack to "", so static state from one test does
      // not carry into the next.
      MusicCanvas.stopMusic();
   }

   @Test
   public void playsResumesAndStops() {
      MusicCanvas.playMusic("title", false);
      assertTrue(MusicCanvas.playing);
      Player player = MusicCanvas.player;
      assertFalse(MusicCanvas.listener.finished);
      // the same track again resumes the loaded player
      MusicCanvas.playMusic("title", false);
      assertSame(player, MusicCanvas.player);
      MusicCanvas.stopMusic();
      assertEquals("", MusicCanvas.currentTrack);
      assertNull(MusicCanvas.player);
   }

   @Test
   public void nothingPlaysWhenSoundIsOffOrBlockedOrMissing() {
      Game.soundEnabled = false;
      MusicCanvas.playMusic("title", false);
      assertNull(MusicCanvas.player);
      // Each flag is put back before the next case, so the later cases run with sound on and
      // unblocked.
      Game.soundEnabled = true;
      Game.soundBlocked = true;
      MusicCanvas.playMusic("title", false);
      assertNull(MusicCanvas.player);
      Game.soundBlocked = false;
      MusicCanvas.playMusic("none", false);
      assertFalse(MusicCanvas.playing);
      // a track that fails to start leaves no player to resume
      MusicCanvas.playMusic("broken", false);
      assertNull(MusicCanvas.player);
   }

   @Test
   public void restartKeepsOnlyALoopingTrackForRetry() {
      // A one-off track: restart clears currentTrack, so retry finds nothing and playing stays
      // false.
      MusicCanvas.playMusic("title", false);
      MusicCanvas.restartMusic();
      assertEquals("", MusicCanvas.currentTrack);
      MusicCanvas.retryMusic();
      assertFalse(MusicCanvas.playing);
      // A looping track: restart stops it but keeps "title", and retry then starts it again.
      MusicCanvas.playMusic("title", true);
      MusicCanvas.restartMusic();
      assertEquals("title", MusicCanvas.currentTrack);
      assertFalse(MusicCanvas.playing);
      MusicCanvas.retryMusic();
      assertTrue(MusicCanvas.playing);
      assertEquals("title", MusicCanvas.currentTrack);
   }

   @Test
   public void updateEndsScratchAndPacesTheLoop() {
      MusicCanvas.currentTrack = "scratch";
      MusicCanvas.playing = true;
      MusicCanvas.startedAt = System.currentTimeMillis();
      MusicCanvas.updateMusic();
      assertTrue(MusicCanvas.playing);
      // Playing at 0 ms but stopped at 800 ms, so the "scratch" track ends somewhere within that
      // span.
      MusicCanvas.startedAt -= 800;
      MusicCanvas.updateMusic();
      assertFalse(MusicCanvas.playing);
      // with pendingIdle below zero every 15th call pauses for 50 ms
      Game.pendingIdle = -1;
      // The countdown runs down from 15: 14 calls finish under 50 ms, the 15th sleeps and the
      // count is reset to 15.
      MusicCanvas.pauseCountdown = 15;
      long start = System.currentTimeMillis();
      for (int i = 0; i < 14; i++) {
         MusicCanvas.updateMusic();
      }
      assertTrue(System.currentTimeMillis() - start < 50);
      MusicCanvas.updateMusic();
      assertTrue(System.currentTimeMillis() - start >= 50);
      assertEquals(15, MusicCanvas.pauseCountdown);
   }
}
