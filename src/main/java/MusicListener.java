/*
 * Raises a flag once a player reports it has reached the end of its media, for the game loop to
 * poll.
 */
import javax.microedition.media.Player;
import javax.microedition.media.PlayerListener;

public class MusicListener implements PlayerListener {
   public boolean finished;

   public void playerUpdate(Player player, String event, Object eventData) {
      // the track has played to its end
      if (PlayerListener.END_OF_MEDIA.equals(event)) {
         this.finished = true;
      }
   }
}
