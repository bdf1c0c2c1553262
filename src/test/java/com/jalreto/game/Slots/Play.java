package com.jalreto.game.Slots;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (see the README): launches the game under Robolectric, plays the steps of
 * -Dplay and saves the screen after each one as target/play/NN-step.png. Steps, separated by
 * spaces, in buffer pixels: tap:X,Y  drag:X1,Y1,X2,Y2  back  wait:MS  menu:ID (options-menu
 * item: 0 about, 1 news, 2 privacy policy, 3 quit)  click:VIEWID (a button of the open dialog).
 * -Dscreen=QUALIFIERS picks the screen, e.g. w480dp-h800dp-hdpi.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	@Test
	public void play() throws Exception {
		String screen = System.getProperty("screen", "");
		if (!screen.isEmpty())
			RuntimeEnvironment.setQualifiers(screen);
		Player p = new Player().launch();
		int shot = 0;
		p.save("target/play/00-start.png");
		for (String step : System.getProperty("play", "").trim().split("\\s+")) {
			if (step.isEmpty())
				continue;
			String[] a = step.split(":");
			int[] n = new int[4];
			String[] args = a.length > 1 ? a[1].split(",") : new String[0];
			for (int i = 0; i < args.length && a[0].matches("tap|drag|wait|menu"); i++)
				n[i] = Integer.parseInt(args[i]);
			if (a[0].equals("tap"))
				p.tap(n[0], n[1]);
			else if (a[0].equals("drag"))
				p.drag(n[0], n[1], n[2], n[3]);
			else if (a[0].equals("back"))
				p.back();
			else if (a[0].equals("wait"))
				p.idle(n[0]);
			else if (a[0].equals("menu"))
				p.menu(n[0]);
			else if (a[0].equals("click"))
				p.click(a[1]);
			p.save(String.format("target/play/%02d-%s.png", ++shot, step.replaceAll("[^a-zA-Z0-9]", "_")));
			if (p.top().isFinishing())
				System.out.println("The game has ended.");
		}
	}
}
