/*
 * Builds a list of bot names paired with avatar drawables, alternating female and male entries and
 * starting with female. getBotNameIcon calls init to get a fresh result list, then for each bot
 * draws a random index into the matching name list, so names can repeat within one list. The
 * alternation flag is a field that init does not reset, so after an odd count the next call on the
 * same instance starts with a male bot.
 */
package com.zenrarel.SlotMachine.minigames.bingo55.helpers;

import com.zenrarel.SlotMachine.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class BotNameIconGeneratorClass {

    private ArrayList<BotNameIcon> botNameIconArrayList;
    private List<String> maleNameList;
    private List<String> femaleNameList;
    private Random random;
    private int randomNumberBoundForFemaleName;
    private int randomNumberBoundForMaleName;
    private int randomNumber;
    private int[] maleIcon = {R.drawable.avatar1, R.drawable.avatar2};
    private String[] maleName = {"Thomas", "James", "Harry", "David", "Andrew", "Michel", "Rick", "Charles", "Mike", "Steve","Steward","Stuward"};
    private int[] femaleIcon = {R.drawable.multiplayer_avatar};
    private String[] femaleName = {"Rosy", "Tina", "Lucie", "Jessica", "Noah", "Lynda", "Merry", "Anna", "Maria", "Hannah"};
    private int alternateMaleFemale = 0;

    public ArrayList<BotNameIcon> getBotNameIcon(int numberOfBot) {
        init(numberOfBot);
        for (int i = 0; i < numberOfBot; i++) {
            // nextInt(22) is later reduced modulo the list size: for the 10 female names, indices
            // 0 and 1 come up 3 times in 22 and the rest twice; for the 12 male names, indices 10
            // and 11 come up once and the rest twice.
            randomNumber = random.nextInt(femaleNameList.size() + maleNameList.size());
            if (alternateMaleFemale == 0) {
                // female icon and name then be
                randomNumber = randomNumber % femaleNameList.size();
                if (femaleNameList.get(randomNumber) != null) {
                    botNameIconArrayList.add(new BotNameIcon(femaleIcon[0], femaleNameList.get(randomNumber)));
                } else {
                    botNameIconArrayList.add(new BotNameIcon(femaleIcon[0], femaleNameList.get(randomNumber)));
                }
                alternateMaleFemale = 1;
            } else {
                // male icon and name then be
                randomNumber = randomNumber % maleNameList.size();
                if (maleNameList.get(randomNumber) != null) {
                    // maleIcon.length % 2 is 2 % 2 = 0, so each male bot gets the first male
                    // avatar.
                    botNameIconArrayList.add(new BotNameIcon(maleIcon[maleIcon.length % 2], maleNameList.get(randomNumber)));
                } else {
                    botNameIconArrayList.add(new BotNameIcon(maleIcon[maleIcon.length % 2], maleNameList.get(randomNumber)));
                }
                alternateMaleFemale = 0;
            }
        }
        return botNameIconArrayList;
    }

    private void init(int numberOfBot) {
        random = new Random();
        botNameIconArrayList = new ArrayList<BotNameIcon>();
        femaleNameList = Arrays.asList(femaleName);
        maleNameList = Arrays.asList(maleName);
    }

}
