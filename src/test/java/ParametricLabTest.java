/*
 * Tests ParametricLab by redirecting System.out to a buffer, calling init() and waiting a second,
 * then painting into a 400x400 image. Each test checks pixel colours in that image and the formula
 * line printed while painting. The tests cover the curve, grid and formula, the run of colours
 * over successive paints, that stop() holds the formula steady and start() lets it change again,
 * and each equation's value and name. tearDown stops the lab and restores the real stdout.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ParametricLabTest {

	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private PrintStream stdout;
	private ParametricLab lab;

	@Before
	public void setUp() throws Exception {
		stdout = System.out;
		// Autoflush pushes each println into the buffer at once, so out.toString() sees it
		// straight after paint.
		System.setOut(new PrintStream(out, true));
		lab = new ParametricLab();
		lab.init();
		Thread.sleep(1000);
	}

	@After
	public void tearDown() {
		lab.stop();
		System.setOut(stdout);
	}

	private BufferedImage paint() {
		BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
		// Clearing first leaves only what this one paint printed.
		out.reset();
		lab.paint(image.getGraphics());
		return image;
	}

	private static void assertColours(BufferedImage image, Color... colours) {
		for (Color c : colours) {
			boolean found = false;
			// Walks pixels row by row: i % 400 is the column and i / 400 the row. It stops at the
			// first match.
			for (int i = 0; i < 400 * 400 && !found; ++i) {
				found = image.getRGB(i % 400, i / 400) == c.getRGB();
			}
			assertTrue(c.toString(), found);
		}
	}

	// paints until the printed formula differs from the first one, for at most ms milliseconds
	private boolean changes(long ms) throws Exception {
		paint();
		String first = out.toString();
		// Repaints every 100 ms and returns true at the first differing formula; it returns false
		// if the output stays the same until the deadline.
		for (long end = System.currentTimeMillis() + ms; System.currentTimeMillis() < end; Thread.sleep(100)) {
			paint();
			if (!out.toString().equals(first)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void showsCurveWithGridAndFormula() {
		assertColours(paint(), new Color(100,0,0), Color.red, Color.white);
		String[] lines = out.toString().split("\\R");
		assertEquals(1, lines.length);
		Matcher m = Pattern.compile("f\\(t\\) = \\{ x=(.+), y=(.+) \\}").matcher(lines[0]);
		assertTrue(lines[0], m.matches());
		// Removing digits and dots keeps only the shape, so "2.0cos(3.0t)" becomes "cos(t)". The x
		// and y shapes must differ.
		assertNotEquals(m.group(1).replaceAll("[0-9.]", ""), m.group(2).replaceAll("[0-9.]", ""));
	}

	@Test
	public void newCurveEveryThreeSecondsInTurnOfColours() throws Exception {
		paint();
		assertColours(paint(), new Color(0,0,100), Color.blue);
		assertColours(paint(), new Color(100,100,0), Color.yellow);
		assertColours(paint(), new Color(0,100,0), Color.green);
		assertTrue(changes(10000));
	}

	@Test
	public void stopsAndStartsAgain() throws Exception {
		lab.stop();
		Thread.sleep(500);
		// The 500 ms pause lets the stop settle; the formula must then stay the same for 4.5
		// seconds.
		assertFalse(changes(4500));
		lab.start();
		assertTrue(changes(10000));
	}

	@Test
	public void equationsFollowTheirFormulas() {
		double t = 0.3;
		ParametricLab.Function[] f = {
			 lab.new Equation0(2, 3)
			,lab.new Equation1(2, 3)
			,lab.new Equation2(2, 3)
			,lab.new Equation3(2, 3)
			,lab.new Equation4(2, 3)
			,lab.new Equation5(2, 3)
			,lab.new Equation6(2, 3)
			,lab.new Equation7(2, 1, 3, 4)
			,lab.new Equation8(2, 1, 3, 4)
		};
		// With t = 0.3, the first entry is 2 * cos(0.9).
		double[] expected = {
			2 * Math.cos(3 * t), 2 * Math.sin(3 * t), 2 * Math.tan(3 * t),
			2 / Math.sin(3 * t), 2 / Math.cos(3 * t), 2 / Math.tan(3 * t), 2 * Math.atan(3 * t),
			2 * Math.cos(t) + 3 * Math.sin(4 * t), 2 * Math.tanh(t) + 3 * Math.sin(4 * t)
		};
		String[] names = {
			"2.0cos(3.0t)", "2.0sin(3.0t)", "2.0tan(3.0t)", "2.0csc(3.0t)", "2.0sec(3.0t)", "2.0cot(3.0t)",
			"2.0arctan(3.0t)", "2.0cos(1.0t) + 3.0sin(4.0t)", "2.0tanh(1.0t) + 3.0sin(4.0t)"
		};
		for (int i = 0; i < f.length; ++i) {
			assertEquals(names[i], expected[i], f[i].f(t), 1e-9);
			assertEquals(names[i], f[i].getName());
		}
	}
}
