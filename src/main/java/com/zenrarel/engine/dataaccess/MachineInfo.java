/*
 * Holds three lists for a classic slot machine, namely integer payouts, float conditional
 * probabilities and integer probabilities, and exposes them through MachineInfoInterface, adding a
 * setter for each. Each list starts empty, so its getter returns non-null until a setter is given
 * null.
 */
package com.zenrarel.engine.dataaccess;

import java.util.ArrayList;

public class MachineInfo implements MachineInfoInterface{

	ArrayList<Integer> classicSlotMachinePayouts = new ArrayList<Integer>();
    ArrayList<Float> classicSlotMachineConditionalProbabilities = new ArrayList<Float>();
    ArrayList<Integer> classicSlotMachineProbabilities = new ArrayList<Integer>();
	
	
	@Override
	public ArrayList<Integer> getClassicSlotMachinePayouts() {
		return classicSlotMachinePayouts;
	}

	/**
	 * Setters keep the caller's list and getters return the stored one, so a list is shared, not
	 * copied, and edits on either side show in both.
	 */
	public void setClassicSlotMachinePayouts(
			ArrayList<Integer> classicSlotMachinePayouts) {
		this.classicSlotMachinePayouts = classicSlotMachinePayouts;
	}

	@Override
	public ArrayList<Float> getClassicSlotMachineConditionalProbabilities() {
		return classicSlotMachineConditionalProbabilities;
	}

	public void setClassicSlotMachineConditionalProbabilities(
			ArrayList<Float> classicSlotMachineConditionalProbabilities) {
		this.classicSlotMachineConditionalProbabilities = classicSlotMachineConditionalProbabilities;
	}

	@Override
	public ArrayList<Integer> getClassicSlotMachineProbabilities() {
		return classicSlotMachineProbabilities;
	}

	public void setClassicSlotMachineProbabilities(
			ArrayList<Integer> classicSlotMachineProbabilities) {
		this.classicSlotMachineProbabilities = classicSlotMachineProbabilities;
	}

}
