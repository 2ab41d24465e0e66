package org.lsst.ccs.drivers.ccob;

// Types the unit's commands take.
public interface CCOBInterface {

    enum LED { BLUE, RED }
}
