// Stand-in for Physicaloid's com.physicaloid.lib.usb.driver.uart.ReadLisener (the Physicaloid USB
// serial library is served by no registry): the called member only.
package com.physicaloid.lib.usb.driver.uart;

public interface ReadLisener {
    void onRead(int size);
}
