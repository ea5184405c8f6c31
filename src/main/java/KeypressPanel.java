/*
 * Runs a two-player vertical shooter on one Swing panel. A Swing Timer calls actionPerformed every
 * 40 ms, which fires enemy bullets, moves the ships from their direction flags, launches player
 * shots and then calls repaint. paintComponent then scrolls the background, moves enemy bullets
 * and enemies, tests hits in both directions, and draws everything along with the scores. The key
 * handlers only set and clear each player's flags, so all motion happens on the timer tick. Bullet
 * and power-up objects are reused by slot, an enemy slot gets a new object from spawn, and the
 * flip frame counter paces firing and power-up drops.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.Timer;

	class KeypressPanel extends JPanel implements KeyListener, ActionListener {

	double tx;
	double ty;
	
	String path;
	int tempx=0;
	/**
	 * Only indices below activedot are ever created or updated, so the remaining slots stay null.
	 */
	dot [] d = new dot[80]; 
	/**
	 * Shared pool of enemy bullets; a slot whose active flag is false is free for actionPerformed
	 * to claim.
	 */
	bullet [] b = new bullet[200];
	player [] p= {new player(), new player()};
	power [] pup = new power[3];
	
	/**
	 * bgy is the background's vertical offset, which scrolls from -1200 toward 0; flip counts
	 * painted frames and is tested with modulus to time events; activedot is how many enemy slots
	 * are in play.
	 */
	int bgy=-1200,playnum=2,activedot=6,wavenum=1,flip=1;
	Timer time;
	private Image sprite;
	public static PlaySound explosionSound;
	public static PlaySound musicSound;
	public static PlaySound laserSound;
	
	 private Image loadImage(final String fileName) {
		   return new ImageIcon(fileName).getImage();
		}
	 
	
	 public void drawImage(final Graphics graphics, final Image image, final int x, final int y, final String path) {
		 graphics.drawImage(image, x, y, null);
	 }

	
	/**
	 * Replaces slot z with a new enemy: it becomes a destroyer only when MyLib.randomInt(4)
	 * returns 1, and a fighter for any other result; type 2 is never produced here.
	 */
	public void spawn(int z){
		d[z] = new dot();
		tempx = MyLib.randomInt(4);
		if(tempx==1){
			d[z].type=1;
		}
		else{
			d[z].type=0;
		}
		if(d[z].type==0){
			fighter(z);
		}
		else if(d[z].type==1){
			destroyer(z);
		}
		
		
	}
	
	/**
	 * The second x assignment overwrites the slot-based one, so x ends as 100 plus a hundred times
	 * MyLib.randomInt(7), e.g. 3 gives 400; the negative y starts it above the screen at a
	 * staggered height.
	 */
	public void fighter(int z){
		d[z].size = 40;
		d[z].yv = 10;
		d[z].x = (z*d[z].size)+20;
		d[z].y = -50 - MyLib.randomInt(200);	
		d[z].x = 100 + (MyLib.randomInt(7)*100);
		d[z].life=2;
	}
	/**
	 * Same placement as fighter, but twice the size, half the speed and five hits to destroy.
	 */
	public void destroyer(int z){
		d[z].size = 80;
		d[z].yv = 5;
		d[z].x = (z*d[z].size)+20;
		d[z].y = -50 - MyLib.randomInt(200);	
		d[z].x = 100 + (MyLib.randomInt(7)*100);
		d[z].life=5;
	}
	
	
	/**
	 * Enemies, power-ups and every bullet pool are filled before the timer starts, because both
	 * the tick and paint code dereference these slots without null checks; each player gets 50
	 * shot objects, though only the first 30 are ever used.
	 */
	public KeypressPanel(String path) {

		this.path = path;
		// load the sounds
		explosionSound = new PlaySound(this.path + "explosion1.wav");
		musicSound = new PlaySound("mus.wav");
		laserSound = new PlaySound("laser.wav");
		for(int z=0; z<activedot; z++){
			spawn(z);
		}
		for (int z = 0; z < 3; z++) {
			pup[z] = new power();
		}
		for(int r=0; r<playnum; r++){
			for(int z=0; z<50; z++){
				p[r].b[z]=new bullet();
			}
		}
		for(int z=0; z<200; z++){
			b[z]=new bullet();
		}

		// add key listener
		setBackground(Color.black);
		addKeyListener(this);

		// A 40 ms period gives about 25 ticks per second.
		time = new Timer(40, this);
		time.start();

		p[1].x=200; 
		p[0].y=500;
		p[0].x=500;
		p[1].y=500;
		
	}

	// this is the main painting method for the GamePanel
	public void paintComponent(Graphics g) {

		super.paintComponent(g);
		flip++;
		
		//DRAW BACKGROUND 
		sprite = loadImage("game1/sandtexture.png");
		// The background moves down 3 px per frame, so it takes 400 frames to go from -1200 back
		// to 0, where it is reset.
		g.drawImage(sprite, 0, bgy, 1024, 2030, this);
		bgy=bgy+3;
		// Every 150th frame the single power-up in use, pup[0], restarts just above the top edge
		// and falls 8 px per frame until it passes 768.
		if(flip%150==0){
			pup[0].active=true;
			pup[0].y=-10;
		}
		if(pup[0].active==true){
			pup[0].y=pup[0].y+8;
			g.setColor(Color.cyan);
			g.fillOval(pup[0].x, pup[0].y, 35,35);
		}
		if(pup[0].y>768){
			pup[0].active=false;
		}
		if(bgy==0){
			bgy=-1200;
		}
		// Enemy bullets are advanced here in the paint pass, not on the timer tick.
		for (int z =0; z<200; z++){
			b[z].x=b[z].x+b[z].xv;
			b[z].y=b[z].y+b[z].yv;
			
		}
		// MOVE/DRAW ENEMIES
		for (int z = 0; z < activedot; z++) {
			if(d[z].type==2 && d[z].x>675 || d[z].x< 50){
				d[z].xv=d[z].xv*-1;
			}
			// An enemy that falls below 768 is replaced in the same slot.
			if (d[z].active == true) {
				if (d[z].y > 768) {
					d[z].active = false;
					spawn(z);
				}
			}
			if (d[z].active == true) {
				d[z].y += d[z].yv;
				d[z].x += d[z].xv;
				
				if(d[z].type==0){
					sprite = loadImage("enemyfin.png");
				}
				else if(d[z].type==1){
					sprite = loadImage("destroyer.png");
				}
				else if(d[z].type==2){
					sprite = loadImage("boss1.png");
				}
				g.drawImage(sprite, d[z].x, d[z].y, d[z].size, d[z].size, this);
			}
		}
		// DRAW SPACESHIP
		for (int z2 = 0; z2 < playnum; z2++) {
			// inv counts down every frame; a hit sets it to 35, and while it is above 1 a green
			// circle is drawn, and while it is 1 or more, bullets cannot hit.
			p[z2].inv--;
			if(pup[0].active==true){
				if(p[z2].alive){
					// Touching the power-up within 35 px on both axes raises power by one, which
					// adds a parallel shot per volley up to four.
					if(p[z2].x>pup[0].x-35 && p[z2].x<pup[0].x+35 && p[z2].y+35>pup[0].y && p[z2].y-35<pup[0].y){
						p[z2].power++;
						pup[0].active=false;
					}
				}
			}
			if(z2==0){
				if(p[z2].left==true){
					sprite = loadImage("player1left.png");
				}
				else if(p[z2].right==true){
					sprite = loadImage("player1right.png");
				}
				else{
					sprite = loadImage("player1fin.png");
				}
			}
			else{
				if(p[z2].left==true){
					sprite = loadImage("player2left.png");
				}
				else if(p[z2].right==true){
					sprite = loadImage("player2right.png");
				}
				else{
					sprite = loadImage("player2fin.png");
				}
			}
						if(p[z2].inv>1){
							g.setColor(Color.green);
							g.fillOval(p[z2].x,p[z2].y, 55,55);
						}
						if(p[z2].alive==true)				g.drawImage(sprite, p[z2].x, p[z2].y, 55, 55, this);
					for(int z4=0; z4<200; z4++){
						if(b[z4].active==true){
							g.setColor(Color.blue);
							g.fillOval(b[z4].x, b[z4].y, b[z4].size, b[z4].size*5);
						}
						// A hit inside the ship's roughly 50 px box costs a life, consumes the
						// bullet, grants 35 invulnerable frames and resets power to 1; with no
						// lives left the ship is marked dead instead.
						if( p[z2].inv<1 && b[z4].active==true && p[z2].alive==true){
							if(p[z2].x-b[z4].size<b[z4].x && p[z2].x+50>b[z4].x && p[z2].y-b[z4].size<b[z4].y && p[z2].y+50>b[z4].y){
								if(p[z2].lives>0){
									p[z2].lives--;
									b[z4].active=false;
									p[z2].inv=35;
									p[z2].power=1;
								}
								else{
									p[z2].alive=false;
								}
							}
						}
					}
					// Each of the first 30 shots moves up a fixed 15 px per frame and is freed
					// once it passes the top.
					for (int z = 0; z < 30; z++) {
						
						
						p[z2].b[z].y -= 15;
						if (p[z2].b[z].y < 0)
							p[z2].b[z].active = false;
						for (int z1 = 0; z1 < activedot; z1++) {
							if (p[z2].b[z].active == true && d[z1].active == true) {
								// The lower edge of the enemy box is trimmed by twice the shot
								// size.
								if (p[z2].b[z].x + p[z2].b[z].size > d[z1].x && p[z2].b[z].x < d[z1].x + d[z1].size && p[z2].b[z].y + p[z2].b[z].size > d[z1].y && p[z2].b[z].y < d[z1].y + d[z1].size-p[z2].b[z].size*2) {
									sprite = loadImage("explode.png");
									g.drawImage(sprite, p[z2].b[z].x, p[z2].b[z].y, 25, 25, this);
									p[z2].b[z].active = false;
									// When the last hit point goes, the shooter scores and the
									// slot is immediately respawned.
									d[z1].life--;
									if (d[z1].life<1){
										d[z1].active = false;
										p[z2].score++;
										sprite = loadImage("explode.png");
										g.drawImage(sprite, d[z1].x, d[z1].y, d[z1].size, d[z1].size, this);
										spawn(z1);
									}
								}
								
							}
						}
						if (p[z2].b[z].active == true) {
							g.setColor(Color.red);
							g.fillOval(p[z2].b[z].x, p[z2].b[z].y, p[z2].b[z].size, p[z2].b[z].size*5);
						}
					}
				
		}
		// Living players also gain one point per frame; scores are shown multiplied by 100.
		if(p[0].alive) p[0].score++;
		if(p[1].alive) p[1].score++;
		g.setColor(Color.black);
		g.drawString("Player 1 Score:"+(p[0].score*100), 15, 15);
		g.drawString("Player 1 Lives:"+(p[0].lives), 15, 30);
		g.drawString("Player 2 Score:"+(p[1].score*100), 650, 15);
		g.drawString("Player 2 Lives:"+(p[1].lives), 650, 30);
		// Keeps keyboard focus on this panel so key events keep arriving.
		requestFocus();
	}

	// This is the Method for controlling EVENTS
	public void actionPerformed(ActionEvent ae) {
		// For each enemy, the first free bullet slot is claimed when flip hits the type's period:
		// every 21st frame for fighters, every 30th for destroyers and every 10th for type 2,
		// whose sideways speed is 15 minus MyLib.randomInt(30); break limits it to one bullet per
		// enemy per tick.
		for (int z = 0; z < activedot; z++) {
				for ( int z10 = 0; z10 < 200; z10++) {
					 if(d[z].type==0 & d[z].active==true && b[z10].active==false && flip%21==0){
						b[z10].size=5;
						b[z10].active=true;
						b[z10].y=d[z].y+(d[z].size/2);
						b[z10].x=d[z].x+(d[z].size/2);
						b[z10].xv=0;
						b[z10].yv=15;
						break;
					}
					 else if(d[z].type==1 && d[z].active==true && flip%30==0 && b[z10].active==false){
						 b[z10].active=true;
						 b[z10].x=d[z].x+(d[z].size/2);
						 b[z10].y=d[z].y+(d[z].size/2);
						b[z10].xv=0;
						b[z10].yv=25;
						b[z10].size=15;
						break;
					 }
					 else if(d[z].type==2&& d[z].active==true && flip%10==0 && b[z10].active==false){
						 b[z10].active=true;
						 b[z10].x=d[z].x+(d[z].size/2);
						 b[z10].y=d[z].y+(d[z].size/2);
						 b[z10].xv=15-MyLib.randomInt(30);
						 b[z10].yv=23;
						 b[z10].size=10;
						 break;
					 }
					 // Bullets below 768 are freed as the scan passes them.
					 if(b[z10].y>768){
						b[z10].active=false;
					}
				}
		}
		for (int z1 = 0; z1 < playnum; z1++) {
			p[z1].time++;
			if (p[z1].alive == true) {
				// Ships move 10 px per tick, clamped to x 10..750 and y 10..500; if both opposite
				// flags are set, left or up wins.
				if (p[z1].left == true && p[z1].x > 10) {
					p[z1].x = p[z1].x - 10;
				} else if (p[z1].right == true && p[z1].x < 750) {
					p[z1].x = p[z1].x + 10;
				}
				if (p[z1].up == true && p[z1].y > 10) {
					p[z1].y = p[z1].y - 10;
				} else if (p[z1].down == true && p[z1].y < 500) {
					p[z1].y = p[z1].y + 10;
				}
			}
			if (p[z1].fire == true) {
				// one shot per power level, up to four, spread across the ship's width
				for(int z4=1; z4<=p[z1].power && z4<=4; z4++){
					for (int z2 = 0; z2 < 30; z2++) {
							// Slots are only filled when flip % 10 is 4 to 9, i.e. six frames in
							// ten.
							if (p[z1].b[z2].active == false && flip % 10 > 3) {
								p[z1].b[z2].active = true;
								// Horizontal offsets from the ship's left edge: power 1 fires at
								// +25; power 2 at +16 and +32; power 3 at +15, +25 and +35; four
								// or more at +8, +16, +33 and +42.
								if(p[z1].power==1){
									p[z1].b[z2].x = p[z1].x + 25;
									p[z1].b[z2].y = p[z1].y - 20;
								}
								else if(p[z1].power==2 && z4==1){
									p[z1].b[z2].x = p[z1].x + 16;
									p[z1].b[z2].y = p[z1].y - 20;
								}
								else if(p[z1].power==2 && z4==2){
									p[z1].b[z2].x = p[z1].x + 32;
									p[z1].b[z2].y = p[z1].y - 20;
								}
								else if(p[z1].power==3 && z4==1){
									p[z1].b[z2].x = p[z1].x + 15;
									p[z1].b[z2].y = p[z1].y - 20;
								}
								else if(p[z1].power==3 && z4==2){
									p[z1].b[z2].x = p[z1].x + 25;
									p[z1].b[z2].y = p[z1].y - 20;
								}
								else if(p[z1].power==3 && z4==3){
									p[z1].b[z2].x = p[z1].x + 35;
									p[z1].b[z2].y = p[z1].y - 20;
								}
	
								else if(z4==1){
									p[z1].b[z2].x = p[z1].x + 8;
									p[z1].b[z2].y = p[z1].y - 20;
								}
								else if(z4==2){
									p[z1].b[z2].x = p[z1].x + 16;
									p[z1].b[z2].y = p[z1].y - 20;
								}
								else if(z4==3){
									p[z1].b[z2].x = p[z1].x + 33;
									p[z1].b[z2].y = p[z1].y - 20;
								}
								else if(z4==4){
									p[z1].b[z2].x = p[z1].x + 42;
									p[z1].b[z2].y = p[z1].y - 20;
								}
	
	
								p[z1].b[z2].yv = -25;
								p[z1].b[z2].xv = 0;
								break;
							}
					}
				}
					// fire is cleared after one tick, so each key press, including auto-repeats,
					// yields at most one volley.
					p[z1].fire = false;
			}
		}

		repaint();

	}
	

	/**
	 * Player 1 uses w, a, s, d and b, and player 2 uses 5, 1, 2, 3 and ]; pressing a direction
	 * clears its opposite so the latest key wins, and fire is only set for a living ship.
	 */
	public void keyPressed(KeyEvent ke) {
		if (ke.getKeyChar() == 'a') {
			p[0].left = true;
			p[0].right = false;
		}
		if (ke.getKeyChar() == 'd') {
			p[0].right = true;
			p[0].left = false;
		}
		if (ke.getKeyChar() == 'w') {
			p[0].up = true;
			p[0].down = false;
		}
		if (ke.getKeyChar() == 's') {
			p[0].down = true;
			p[0].up = false;
		}
		if (ke.getKeyChar() == 'b' && p[0].alive==true) {
			p[0].fire = true;
		}
		if (ke.getKeyChar() == '1') {
			p[1].left = true;
			p[1].right = false;
		}
		if (ke.getKeyChar() == '3') {
			p[1].right = true;
			p[1].left = false;
		}
		if (ke.getKeyChar() == '5') {
			p[1].up = true;
			p[1].down = false;
		}
		if (ke.getKeyChar() == '2') {
			p[1].down = true;
			p[1].up = false;
		}
		if (ke.getKeyChar() == ']' && p[1].alive==true) {
			p[1].fire = true;
		}
	}

	/**
	 * Release clears only that key's own direction; fire is not touched here because the timer
	 * tick consumes it.
	 */
	public void keyReleased(KeyEvent ke) {
		if (ke.getKeyChar() == 'a') {
			p[0].left = false;
		}
		if (ke.getKeyChar() == 'd') {
			p[0].right = false;
		}
		if (ke.getKeyChar() == 'w') {
			p[0].up = false;
		}
		if (ke.getKeyChar() == 's') {
			p[0].down = false;
		}
		if (ke.getKeyChar() == '1') {
			p[1].left = false;
		}
		if (ke.getKeyChar() == '3') {
			p[1].right = false;
		}
		if (ke.getKeyChar() == '5') {
			p[1].up = false;
		}
		if (ke.getKeyChar() == '2') {
			p[1].down = false;
		}
	}

	public void keyTyped(KeyEvent ke) {
	}
}// end class
