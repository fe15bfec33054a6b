/*
 * Holds a context and the collaborators that the slot machine screen needs, registers them in the
 * shared InterfaceManager, and starts SlotMachineActivity. Setup goes through SlotMachineBuilder,
 * whose three buildSlotMachine overloads choose which constructor runs. Each constructor copies
 * exactly the objects it receives into the singleton, so entries it does not take keep whatever an
 * earlier SlotMachine stored there. Constructing registers the objects before startActivity
 * launches the screen.
 */
package com.zenrarel.engine;

import android.content.Context;
import android.content.Intent;

import com.zenrarel.engine.dataaccess.MachineInfoInterface;
import com.zenrarel.engine.dataaccess.MachineUIInfoInterface;
import com.zenrarel.engine.dataaccess.UserProfileInterface;
import com.zenrarel.engine.repository.SlotsRepository;
import com.zenrarel.engine.view.SlotMachineActivity;

public class SlotMachine
{

    Context                context;
    SlotsRepository        slotsRepository;
    MachineUIInfoInterface machineUIInfoInterface;
    UserProfileInterface   userProfileInterface;
    MachineInfoInterface   machineInfoInterface;

    /**
     * This full form is reached only through the builder's no-argument build. It registers all
     * four objects with InterfaceManager, so a null argument replaces any earlier value.
     */
    private SlotMachine (Context context, SlotsRepository slotsRepository, UserProfileInterface upi, MachineUIInfoInterface mui, MachineInfoInterface mi)
    {
        this.context = context;
        this.slotsRepository = slotsRepository;
        this.machineInfoInterface = mi;
        this.machineUIInfoInterface = mui;
        this.userProfileInterface = upi;

        InterfaceManager.getInstance().setMachineUIInfoInterface(mui);
        InterfaceManager.getInstance().setUserProfileInterface(upi);
        InterfaceManager.getInstance().setSlotsRepository(slotsRepository);
        InterfaceManager.getInstance().setMachineInfoInterface(machineInfoInterface);
    }

    /**
     * Registers only the profile interface and the repository. The singleton's UI-info and
     * machine-info entries keep earlier values, and this object's own copies of them stay null.
     */
    public SlotMachine (Context context, SlotsRepository slotsRepository, UserProfileInterface upi)
    {
        this.context = context;
        this.slotsRepository = slotsRepository;

        this.userProfileInterface = upi;

        InterfaceManager.getInstance().setUserProfileInterface(upi);

        InterfaceManager.getInstance().setSlotsRepository(slotsRepository);
    }

    /**
     * Registers only the repository. The other three singleton entries are left as they were.
     */
    public SlotMachine (Context context, SlotsRepository slotsRepository)
    {
        this.context = context;
        this.slotsRepository = slotsRepository;

        InterfaceManager.getInstance().setSlotsRepository(slotsRepository);
    }

    public void startActivity ()
    {
        // The explicit Intent targets SlotMachineActivity and is started with the context given at
        // construction.
        Intent slotMachine = new Intent(context, SlotMachineActivity.class);
        context.startActivity(slotMachine);

    }

    /**
     * Collects collaborators in its own fields and hands them to the matching constructor. Each
     * buildSlotMachine call overwrites only the fields it takes, so a reused builder can keep
     * values from an earlier call. Only the four-argument overload reads its fields back.
     */
    public static class SlotMachineBuilder
    {
        Context                context;
        SlotsRepository        slotsRepository;
        UserProfileInterface   userProfileInterface;
        MachineUIInfoInterface machineUIInfoInterface;
        MachineInfoInterface   machineInfoInterface;

        public SlotMachineBuilder (Context context)
        {
            this.context = context;
        }

        public SlotMachine buildSlotMachine (SlotsRepository slotsRepository, UserProfileInterface userProfileInterface, MachineUIInfoInterface machineUIInfoInterface, MachineInfoInterface machineInfoInterface)
        {
            this.slotsRepository = slotsRepository;
            this.machineInfoInterface = machineInfoInterface;
            this.machineUIInfoInterface = machineUIInfoInterface;
            this.userProfileInterface=userProfileInterface;
            return build();
        }
        
        public SlotMachine buildSlotMachine (SlotsRepository slotsRepository, UserProfileInterface userProfileInterface)
        {
            this.slotsRepository = slotsRepository;
            this.userProfileInterface=userProfileInterface;
            // The arguments are passed straight through rather than read from the fields, so any
            // stale UI-info or machine-info fields left on this builder are not used.
            return build(slotsRepository, userProfileInterface);
        }
        
        
        public SlotMachine buildSlotMachine(SlotsRepository slotsRepository)
        {
            
            this.slotsRepository = slotsRepository;
            return build(slotsRepository);
        }
        
        private SlotMachine build (SlotsRepository slotsRepository){
        	
        	return new SlotMachine(context, slotsRepository);
        }
        
        private SlotMachine build (SlotsRepository slotsRepository, UserProfileInterface upi){
        	return new SlotMachine(context, slotsRepository, upi);
        }

        private SlotMachine build ()
        {

            return new SlotMachine(context, slotsRepository, userProfileInterface, machineUIInfoInterface, machineInfoInterface);
        }

    }
}
