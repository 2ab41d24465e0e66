package org.lsst.ccs.drivers.ccob;

// The ADC values of one read: the LED current and the photodiode reading.
public class CCOBDataRead {

    private final double ledCurrent;
    private final double photoDiode;

    public CCOBDataRead(double ledCurrent, double photoDiode) {
        this.ledCurrent = ledCurrent;
        this.photoDiode = photoDiode;
    }

    @Override
    public String toString() {
        return "LED current: " + ledCurrent + ", PhotoDiode: " + photoDiode;
    }
}
