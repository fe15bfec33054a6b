/*
 * Read access to a classic slot machine's payouts, conditional probabilities and probabilities,
 * each as a list.
 */
package com.zenrarel.engine.dataaccess;

import java.util.ArrayList;

public interface MachineInfoInterface {

	
	ArrayList<Integer> getClassicSlotMachinePayouts();
	
	ArrayList<Float> getClassicSlotMachineConditionalProbabilities();

	ArrayList<Integer> getClassicSlotMachineProbabilities();
	
}
