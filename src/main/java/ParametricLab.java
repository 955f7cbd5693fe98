/*
 * Applet that every three seconds picks two different random functions of t, one for x and one for
 * y, and draws the resulting parametric curve over a grid. A background thread started by init or
 * start calls rechooseFunctions and then requests a repaint. Paint runs on the AWT thread and
 * reads the shared x and y functions and the step counter, which cycles the colours through four
 * values. Each inner Function class pairs an evaluator f with getName, which writes out its
 * formula for the screen label and the console. Clearing self in stop ends the loop.
 */
import java.applet.Applet;
import java.awt.Color;
import java.awt.Graphics;
import java.util.Random;

public class ParametricLab extends Applet implements Runnable {

	private volatile Thread self;

	/**
	 * Builds nine fresh candidates with random whole-number magnitudes from rand(8,3), giving 3 to
	 * 7, and frequencies from rand(12,3), giving 3 to 11, then stores two of them in x and y.
	 */
	private final void rechooseFunctions() {
		Function[] functions = {
			 new Equation0(rand(8,3), rand(12,3))
			,new Equation1(rand(8,3), rand(12,3))
			,new Equation2(rand(8,3), rand(12,3))
			,new Equation3(rand(8,3), rand(12,3))
			,new Equation4(rand(8,3), rand(12,3))
			,new Equation5(rand(8,3), rand(12,3))
			,new Equation6(rand(8,3), rand(12,3))
			,new Equation7(rand(8,3),rand(12,3), rand(8,3),rand(12,3))
			,new Equation8(rand(8,3),rand(12,3), rand(8,3),rand(12,3))
		};
		
		// pick two different functions for the x and y coordinates
		int b, a = Math.abs(random.nextInt() % functions.length);
		while ((b = Math.abs(random.nextInt() % functions.length)) == a);
		
		x = functions[a];
		y = functions[b];
	}
	private final double rand(int upper, int lower) {
		// The remainder lies strictly between -(upper - lower) and upper - lower, so abs plus
		// lower gives an integer from lower to upper - 1; for example rand(12,3) takes nextInt %
		// 9, which is 0 to 8 after abs, plus 3. Requires upper > lower, or the remainder divides
		// by zero.
		return Math.abs(random.nextInt() % (upper - lower )) + lower;
	}
		
	
	public ParametricLab() {
		initFields();
	}
	
	private final void initFields() {
		self = null;
		random = new Random();
		step = 0;		
	}

	public void init() {
		// Setting self here makes it non-null, so the start call that follows does not launch a
		// second thread.
		self = new Thread(this);
		self.start();
	}
	public void run() {
		Thread t = Thread.currentThread();

		try {
			// Loops only while this thread is still the one held in self; stop clears self, so the
			// thread exits after its current sleep.
			while(t == self) {
				
				rechooseFunctions();
				
				repaint();
				Thread.sleep(3000);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void paint(Graphics g) {
		
		// Moves the origin to the centre of the 400x400 area, so a function value of 0 lands in
		// the middle.
		g.translate(200,200);
		
		double xi, yi, ty;
		// Pixels per unit: 400 / 24 is about 16.67, so each axis spans -12 to 12 units.
		double xgap = width / xscale;
		double ygap = height / yscale;
		
		setBackground(Color.black);
		// Dim shade of this step's colour for the grid; step is not advanced yet, so both switches
		// use the same index.
		switch(step % 4) {
			case 0:
				g.setColor(new Color(100,0,0));
				break;
			case 1:
				g.setColor(new Color(0,0,100));
				break;
			case 2:
				g.setColor(new Color(100,100,0));
				break;
			case 3:
				g.setColor(new Color(0,100,0));
				break;
		}
		// Draws 25 vertical lines, one per unit from xi = -12 to 12.
		for(xi = -xscale / 2; xi <= xscale / 2; ++xi) {
			g.drawLine((int)(xgap * xi), -(int)height / 2,(int)(xgap * xi), (int)height / 2 );
		}
		for(yi = -yscale / 2; yi <= yscale / 2; ++yi) {
			g.drawLine(-(int)width / 2,(int)(ygap * yi), (int)width / 2, (int)(ygap * yi));
		}
		
		setBackground(Color.black);
		// The post-increment moves the next paint on to the next colour in the cycle.
		switch(step++ % 4) {
			case 0:
				g.setColor(Color.red);
				break;
			case 1:
				g.setColor(Color.blue);
				break;
			case 2:
				g.setColor(Color.yellow);
				break;
			case 3:
				g.setColor(Color.green);
				break;
		}
		
		// t runs from -12 to 12 in steps of 0.2, and each segment joins the point at t to the
		// point at t + 1, so neighbouring segments overlap. y is not negated, so larger y values
		// appear lower on screen.
		for (ty = -xscale + 12; ty <= xscale - 12; ty+= 0.2) {
			
			g.drawLine(
				(int)(xgap * x.f(ty)),
				(int)(ygap * y.f(ty)),
				(int)(xgap * x.f(ty + 1)),
				(int)(ygap * y.f(ty + 1))
			);
		}
		
		g.setColor(Color.white);
		g.drawString("f(t) = { x=" + x.getName() + ", y=" + y.getName() + " }", -180, 180);
		
		System.out.println("f(t) = { x=" + x.getName() + ", y=" + y.getName() + " }");
	}

	public void start() {
		if (self == null) {
			self = new Thread(this);
			self.start();
		}
	}

	public void stop() {
		self = null;
	}
	
	private Function x;
	private Function y;
	private Random random;
	
	
	class Equation0 implements Function {
		private double mag;
		private double n;
		
		public Equation0(double m, double nn) {
			mag = m;
			n = nn;
		}
		public double f(double input) {
			return mag * Math.cos(n * input);
		}
		
		public String getName() {
			return mag + "cos(" + n + "t)";
		}
	}


	class Equation1 implements Function {
		private double mag;
		private double n;
		
		public Equation1(double m, double nn) {
			mag = m;
			n = nn;
		}
		public double f(double input) {
			return mag * Math.sin(n * input);
		}

		public String getName() {
			return mag + "sin(" + n + "t)";
		}
	}


	class Equation2 implements Function {
		private double mag;
		private double n;
		
		public Equation2(double m, double nn) {
			mag = m;
			n = nn;
		}
		public double f(double input) {
			return mag * Math.tan(n * input);
		}

		public String getName() {
			return mag + "tan(" + n + "t)";
		}
	}


	class Equation3 implements Function {
		private double mag;
		private double n;
		
		public Equation3(double m, double nn) {
			mag = m;
			n = nn;
		}
		public double f(double input) {
			// Where sin(n*t) is 0, 1/0.0 is infinity, and the int cast in paint turns it into
			// Integer.MAX_VALUE or MIN_VALUE.
			return mag * (1 / Math.sin(n * input));
		}

		public String getName() {
			return mag + "csc(" + n + "t)";
		}
	}


	class Equation4 implements Function {
		private double mag;
		private double n;
		
		public Equation4(double m, double nn) {
			mag = m;
			n = nn;
		}
		public double f(double input) {
			return mag * (1 / Math.cos(n * input));
		}

		public String getName() {
			return mag + "sec(" + n + "t)";
		}
	}
	

	class Equation5 implements Function {
		private double mag;
		private double n;
		
		public Equation5(double m, double nn) {
			mag = m;
			n = nn;
		}
		public double f(double input) {
			// Same infinite case wherever tan(n*t) is 0.
			return mag * (1 / Math.tan(n * input));
		}

		public String getName() {
			return mag + "cot(" + n + "t)";
		}
	}


	class Equation6 implements Function {
		private double mag;
		private double n;
		
		public Equation6(double m, double nn) {
			mag = m;
			n = nn;
		}
		public double f(double input) {
			return mag * Math.atan(n * input);
		}

		public String getName() {
			return mag + "arctan(" + n + "t)";
		}
	}


	class Equation7 implements Function {
		private double mag1;
		private double n1;
		private double mag2;
		private double n2;
		
		public Equation7(double m1, double nn1, double m2, double nn2) {
			mag1 = m1;
			n1 = nn1;
			
			mag2 = m2;
			n2 = nn2;
		}
		public double f(double input) {
			return mag1 * Math.cos(n1 * input) + mag2 * Math.sin(n2 * input);
		}

		public String getName() {
			return mag1 + "cos(" + n1 + "t) + " + mag2 + "sin(" + n2 + "t)";
		}
	}


	class Equation8 implements Function {
		private double mag1;
		private double n1;
		private double mag2;
		private double n2;
		
		public Equation8(double m1, double nn1, double m2, double nn2) {
			mag1 = m1;
			n1 = nn1;
			
			mag2 = m2;
			n2 = nn2;
		}
		// tanh written out with exponentials
		public double f(double input) {
			return mag1 * ((Math.exp(n1 * input) - Math.exp( -n1 * input)) / (Math.exp(n1 * input) + Math.exp(-n1 * input))) + mag2 * Math.sin(n2 * input);
		}

		public String getName() {
			return mag1 + "tanh(" + n1 + "t) + " + mag2 + "sin(" + n2 + "t)";
		}
	}
	
	
	/**
	 * f gives one coordinate for parameter t; getName gives the matching formula text used in the
	 * label.
	 */
	interface Function {
		double f(double input);
		String getName();
	}
	


	/**
	 * paint's translate by 200 is half of these sizes.
	 */
	public final double width = 400;
	public final double height = 400;
	public final double xscale = 24;
	public final double yscale = 24;
	
	private int step;
}
