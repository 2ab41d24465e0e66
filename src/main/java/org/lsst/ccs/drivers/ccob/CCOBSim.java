/*
 * Simulates the unit in memory: the setters store the LED, current, exposure time and pulse mode,
 * and startExposure turns them into a photodiode value and an end deadline. pollEnd compares the
 * clock with that deadline, and getAdcValues reports a current of 0 once a pulsed exposure has
 * ended.
 */
package org.lsst.ccs.drivers.ccob;

// The simulated unit: its state in memory, every reading derived from it.
public class CCOBSim implements CCOBInterface {

    private final int[] panel = new int[5];
    private LED led = LED.BLUE;
    private double current, exposureTime, photoDiode;
    private boolean pulse;
    private long end;

    public void init() {
        end = System.nanoTime();
    }

    public void stop() {
        current = 0;
        init();
    }

    public void ledOn(int led, int state) {
        panel[led] = state;
    }

    public int readButton(int button) {
        return panel[button];
    }

    public String device() {
        return "CCOBSim";
    }

    public String version() {
        return "1.0";
    }

    public String date() {
        return "2026-12-18";
    }

    public String misc() {
        return "simulated";
    }

    public String manu() {
        return "simulation";
    }

    public void selectLED(LED led) {
        this.led = led;
    }

    public void setLEDCurrent(double current) {
        this.current = current;
    }

    public void pulse() {
        pulse = true;
    }

    public void shutter() {
        pulse = false;
    }

    public void setExposureTime(double seconds) {
        exposureTime = seconds;
    }

    public void startExposure() {
        // The photodiode value scales with current times seconds, by 1.5 for BLUE and 0.8 for RED;
        // for example, current 0.2 for 0.1 s on BLUE gives 0.03.
        photoDiode = current * exposureTime * (led == LED.BLUE ? 1.5 : 0.8);
        end = System.nanoTime() + (long) (exposureTime * 1e9);
    }

    public boolean pollEnd() {
        // Subtracting before comparing keeps the test correct even if nanoTime wraps.
        return System.nanoTime() - end >= 0;
    }

    public CCOBDataRead getAdcValues() {
        return new CCOBDataRead(pulse && pollEnd() ? 0 : current, photoDiode);
    }

    public double getAdcPhotoDiode() {
        return photoDiode;
    }
}
