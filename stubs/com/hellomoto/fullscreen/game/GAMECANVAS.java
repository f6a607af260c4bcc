// Stand-in for the handset vendor's full-screen game canvas, which no registry serves: a plain
// MIDP GameCanvas that hands its boolean on.
package com.hellomoto.fullscreen.game;

import javax.microedition.lcdui.game.GameCanvas;

public class GAMECANVAS extends GameCanvas {
   public GAMECANVAS(boolean suppressKeyEvents) {
      super(suppressKeyEvents);
   }
}
