/*
 * Enumerates the slot machines and maps each one to two strings: a camelCase key from getKey and a
 * display name from getName. Both methods switch over every constant. A constant added without a
 * case in both switches falls through to the default branch, which returns an empty string.
 */
package com.zenrarel.engine.enums;

public enum ListOfSlots
{
    ORIGINAL,
    OCEAN_TREASURE,
    SIN_CITY,
    JULY_FOUR,
    HALLOWEEN,
    CHRISTMAS,
    SPORTS,
    GIRLS_NIGHT_OUT,
    VALENTINE,
    RACE,
    FARM_TOWN,
    CARNIVAL_PARTY,
    FRUIT_SAFARI,
    AQUA_RUSH,
    PETS_MANIA,
    ZOMBIE_HOUSE;

    /**
     * Keys are the constant names in lower camelCase, so GIRLS_NIGHT_OUT gives "girlsNightOut" and
     * ORIGINAL gives "original".
     */
    public String getKey()
    {
        switch (this)
        {
            case ORIGINAL:
                return "original";
            case OCEAN_TREASURE:
                return "oceanTreasure";
            case SIN_CITY:
                return "sinCity";
            case JULY_FOUR:
                return "julyFour";
            case HALLOWEEN:
                return "halloween";
            case CHRISTMAS:
                return "christmas";
            case SPORTS:
                return "sports";
            case GIRLS_NIGHT_OUT:
                return "girlsNightOut";
            case VALENTINE:
                return "valentine";
            case RACE:
                return "race";
            case FARM_TOWN:
                return "farmTown";
            case CARNIVAL_PARTY:
                return "carnivalParty";
            case FRUIT_SAFARI:
                return "fruitSafari";
            case AQUA_RUSH:
                return "aquaRush";
            case PETS_MANIA:
                return "petsMania";
            case ZOMBIE_HOUSE:
                return "zombieHouse";
            // This branch is reached only by a constant with no case; all sixteen current
            // constants have one.
            default:
                return "";
        }
    }

    /**
     * Display names are capitalized words separated by spaces, so PETS_MANIA gives "Pets Mania";
     * ZOMBIE_HOUSE returns "ZombieHouse", with no space.
     */
    public String getName()
    {
        switch (this)
        {
            case ORIGINAL:
                return "Original";
            case OCEAN_TREASURE:
                return "Ocean Treasure";
            case SIN_CITY:
                return "Sin City";
            case JULY_FOUR:
                return "July Four";
            case HALLOWEEN:
                return "Halloween";
            case CHRISTMAS:
                return "Christmas";
            case SPORTS:
                return "Sports";
            case GIRLS_NIGHT_OUT:
                return "Girls Night Out";
            case VALENTINE:
                return "Valentine";
            case RACE:
                return "Race";
            case FARM_TOWN:
                return "Farm Town";
            case CARNIVAL_PARTY:
                return "Carnival Party";
            case FRUIT_SAFARI:
                return "Fruit Safari";
            case AQUA_RUSH:
                return "Aqua Rush";
            case PETS_MANIA:
                return "Pets Mania";
            case ZOMBIE_HOUSE:
                return "ZombieHouse";
            default:
                return "";
        }
    }
}
