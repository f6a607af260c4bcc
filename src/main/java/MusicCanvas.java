/*
 * Plays MIDI resources through one static Player, with all playback state held in static fields,
 * so at most one track is loaded at a time. playMusic loads "/<track>.mid", prefetches it, sets
 * its volume and starts it, or resumes the loaded player when the same String instance is
 * requested again. stopMusic closes the player and clears the track name. restartMusic and
 * retryMusic work as a pair: restartMusic stops playback but keeps the name of a looping track,
 * and retryMusic later reloads that name. updateMusic is meant to be polled.
 */
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class MusicCanvas extends GameCanvas implements Constants, Runnable {
   public static String currentTrack = "";
   public static boolean playing = false;
   public static boolean repeat;
   public static int pauseCountdown;
   public static long startedAt;
   public static Player player;
   public static MusicListener listener;

   public MusicCanvas() {
      super(false);
      setFullScreenMode(true);
   }

   public void run() {
   }

   public static void vibrate(int duration) {
      PictoMIDlet.display.vibrate(duration);
   }

   public static void playMusic(String track, boolean loop) {
      if (Game.soundEnabled && !Game.soundBlocked) {
         // the same track is still loaded: just resume it
         if (track == currentTrack && player != null) {
            // The check compares references, so a different String with equal text skips the
            // resume and reloads the track below.
            try {
               player.start();
               playing = true;
               startedAt = System.currentTimeMillis();
               return;
            } catch (Exception ex) {
               return;
            }
         }
         // stopMusic blocks for about 500 ms in total before the new track loads.
         stopMusic();
         currentTrack = track;
         repeat = loop;
         try {
            // For a track named "title", the resource path built here is "/title.mid".
            player = Manager.createPlayer(Game.midlet.getClass().getResourceAsStream(new StringBuffer().append("/").append(track).append(".mid").toString()), "audio/midi");
            // The volume level of 40 uses VolumeControl's 0 to 100 scale; if the player has no
            // such control, the cast call throws and the catch below cleans up.
            player.prefetch();
            ((VolumeControl) player.getControl("VolumeControl")).setLevel(40);
            player.start();
            listener = new MusicListener();
            player.addPlayerListener(listener);
            playing = true;
            startedAt = System.currentTimeMillis();
         } catch (Exception ex) {
            playing = false;
            // a player that failed to start is closed, so a later call loads the track again
            if (player != null) {
               player.close();
               player = null;
            }
            if (listener != null) {
               listener.finished = true;
            }
         }
      }
   }

   public static void stopMusic() {
      playing = false;
      currentTrack = "";
      try {
         // The pauses before and after closing give the player time to release; callers block for
         // about half a second.
         Thread.sleep(250L);
      } catch (Exception ex) {
      }
      if (player != null) {
         try {
            player.stop();
            player.close();
            player = null;
            listener = null;
         } catch (Exception ex) {
         }
      }
      try {
         Thread.sleep(250L);
      } catch (Exception ex) {
      }
   }

   public static void updateMusic() {
      // The "scratch" track counts as playing for only 750 ms after it starts.
      if (playing && currentTrack.equals("scratch") && System.currentTimeMillis() > startedAt + 750) {
         playing = false;
      }
      // While Game.pendingIdle is negative, every 15th call pauses for 50 ms; the first such call
      // pauses at once, because the countdown starts at 0 and drops to -1.
      if (Game.pendingIdle < 0) {
         pauseCountdown--;
         if (pauseCountdown <= 0) {
            Game.pause(50L);
            pauseCountdown = 15;
         }
      }
   }

   public static void restartMusic() {
      // Only a looping track keeps its name, so that retryMusic can start it again.
      if (repeat) {
         // keep the track name so it can be played again later
         String track = currentTrack;
         stopMusic();
         currentTrack = track;
         return;
      }
      stopMusic();
   }

   public static void retryMusic() {
      // After a one-second wait the player has been closed, so playMusic loads the track afresh.
      if (!currentTrack.equals("")) {
         try {
            Thread.sleep(1000L);
         } catch (Exception ex) {
         }
         playMusic(currentTrack, repeat);
      }
   }
}
