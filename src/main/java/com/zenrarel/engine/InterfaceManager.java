/*
 * Keeps one lazily created, process-wide InterfaceManager that stores a slots repository and three
 * data-access interfaces, so code without a direct reference can reach them through getInstance.
 * SlotMachine's constructors fill it in. Each getter returns whatever its setter last stored, or
 * null if that setter has not been called yet, and a later set replaces the earlier value,
 * including with null.
 */
package com.zenrarel.engine;

import com.zenrarel.engine.dataaccess.MachineInfoInterface;
import com.zenrarel.engine.dataaccess.MachineUIInfoInterface;
import com.zenrarel.engine.dataaccess.UserProfileInterface;
import com.zenrarel.engine.repository.SlotsRepository;

public class InterfaceManager
{
    /**
     * Made on the first getInstance call and returned unchanged by every later call, so all
     * setters and getters share one set of fields.
     */
    static InterfaceManager interfaceManager;
    SlotsRepository          slotsRepository;
    MachineUIInfoInterface   machineUIInfoInterface;
    UserProfileInterface     userProfileInterface;
    private MachineInfoInterface machineInfoInterface;

    public static InterfaceManager getInstance()
    {
        if (interfaceManager == null)
            interfaceManager = new InterfaceManager();
        return interfaceManager;
    }

    public void setSlotsRepository (SlotsRepository slotsRepository)
    {
        this.slotsRepository = slotsRepository;

    }

    public void setMachineUIInfoInterface (MachineUIInfoInterface machineUIInfoInterface)
    {
        this.machineUIInfoInterface = machineUIInfoInterface;

    }

    public void setUserProfileInterface (UserProfileInterface userProfileInterface)
    {
        this.userProfileInterface = userProfileInterface;
    }

    public SlotsRepository getSlotsRepository ()
    {
        return this.slotsRepository;

    }

    public MachineUIInfoInterface getMachineUIInfoInterface ()
    {
        return machineUIInfoInterface;
    }

    public UserProfileInterface getUserProfileInterface ()
    {
        return userProfileInterface;
    }

    public void setMachineInfoInterface(MachineInfoInterface machineInfoInterface) {
        this.machineInfoInterface = machineInfoInterface;
    }

    public MachineInfoInterface getMachineInfoInterface() {
        return machineInfoInterface;
    }
}
