/*
 * Holds process-wide state and asset URLs for the screens: two mutable boolean flags, the id of
 * the last opened ready-made pack, and one thumbnail URL per pack. Every field is static, so all
 * screens read and write the same values without passing them between each other. The mutable
 * fields start as false or null whenever the process starts fresh.
 */
package app.listeners;

/**
 * Flags shared between screens, and the thumbnail of each ready-made pack (shipped in assets).
 */
public class AppConstants {
    /**
     * Mutable and static, so any screen can set it and every other screen sees the new value; only
     * a process restart returns it to false.
     */
    public static boolean isActive;
    /**
     * Same sharing rules as isActive: one static boolean for the whole process, false at start
     * until some screen sets it.
     */
    public static boolean mainScreenRequested;
    /**
     * The ready-made pack last opened; its zip in storage is this id plus ".zip".
     */
    public static String selectedPackId;

    /**
     * This is the platform's URL form for files packed in the app's assets folder, so these values
     * are URL strings for image loaders and web views, not paths that java.io.File can open.
     */
    public static final String THUMBS = "file:///android_asset/thumbs/";
    /**
     * Each constant joins two compile-time constants, so its value is inlined into every class
     * that reads it, and those classes must be rebuilt when it changes. Each file name is the
     * constant's name in lower case plus .png, so AMONG_US maps to thumbs/among_us.png; a new
     * entry needs a matching file under assets/thumbs.
     */
    public static final String AMONG_US = THUMBS + "among_us.png";
    public static final String ANIMAL_1 = THUMBS + "animal_1.png";
    public static final String ANIMAL_2 = THUMBS + "animal_2.png";
    public static final String ANIMAL_3 = THUMBS + "animal_3.png";
    public static final String ASSASSIN = THUMBS + "assassin.png";
    public static final String AVENGERS = THUMBS + "avengers.png";
    public static final String BILLIE_EILISH = THUMBS + "billie_eilish.png";
    public static final String BOSS_BABY = THUMBS + "boss_baby.png";
    public static final String CAT = THUMBS + "cat.png";
    public static final String CHRISTMAS = THUMBS + "christmas.png";
    public static final String CHRISTMAS_2 = THUMBS + "christmas_2.png";
    public static final String CHRISTMAS_ELF = THUMBS + "christmas_elf.png";
    public static final String COUPLE_STORY = THUMBS + "couple_story.png";
    public static final String CUTE = THUMBS + "cute.png";
    public static final String CUTE_HUSKY = THUMBS + "cute_husky.png";
    public static final String DEADPOOL = THUMBS + "deadpool.png";
    public static final String ELMO = THUMBS + "elmo.png";
    public static final String FOOTBALL_STARS = THUMBS + "football_stars.png";
    public static final String FORTNITE = THUMBS + "fortnite.png";
    public static final String FRIENDS = THUMBS + "friends.png";
    public static final String GAME_OF_THRONES = THUMBS + "game_of_thrones.png";
    public static final String GIRL_REACTIONS = THUMBS + "girl_reactions.png";
    public static final String GOLLUM = THUMBS + "gollum.png";
    public static final String GREAT_MINDS = THUMBS + "great_minds.png";
    public static final String GRINCH = THUMBS + "grinch.png";
    public static final String HARLEY_QUINN = THUMBS + "harley_quinn.png";
    public static final String HARRY_POTTER = THUMBS + "harry_potter.png";
    public static final String K_POP = THUMBS + "k_pop.png";
    public static final String LOL_SURPRISE = THUMBS + "lol_surprise.png";
    public static final String LOVE = THUMBS + "love.png";
    public static final String LOVE_BIRDS = THUMBS + "love_birds.png";
    public static final String LOVE_COUPLES = THUMBS + "love_couples.png";
    public static final String MASK_EMOJI = THUMBS + "mask_emoji.png";
    public static final String MASK_EMOJI_2 = THUMBS + "mask_emoji_2.png";
    public static final String MEME_1 = THUMBS + "meme_1.png";
    public static final String MEME_2 = THUMBS + "meme_2.png";
    public static final String MILK_AND_MOCHA = THUMBS + "milk_and_mocha.png";
    public static final String MIME_GIRL = THUMBS + "mime_girl.png";
    public static final String MINECRAFT = THUMBS + "minecraft.png";
    public static final String MINIONS = THUMBS + "minions.png";
    public static final String MODERN = THUMBS + "modern.png";
    public static final String NICE = THUMBS + "nice.png";
    public static final String OLAF = THUMBS + "olaf.png";
    public static final String PENNYWISE = THUMBS + "pennywise.png";
    public static final String PEWDIEPIE = THUMBS + "pewdiepie.png";
    public static final String PUBG = THUMBS + "pubg.png";
    public static final String RICK_AND_MORTY = THUMBS + "rick_and_morty.png";
    public static final String SANTA_CLAUS = THUMBS + "santa_claus.png";
    public static final String SHAKE_IT = THUMBS + "shake_it.png";
    public static final String SIMPLE_MESSAGE = THUMBS + "simple_message.png";
    public static final String SMILE = THUMBS + "smile.png";
    public static final String SOCIAL_GIRL = THUMBS + "social_girl.png";
    public static final String SPEECH = THUMBS + "speech.png";
    public static final String SPONGEBOB = THUMBS + "spongebob.png";
    public static final String SQUIDWARD = THUMBS + "squidward.png";
    public static final String TOM_AND_JERRY = THUMBS + "tom_and_jerry.png";
    public static final String TOM_AND_JERRY_2 = THUMBS + "tom_and_jerry_2.png";
    public static final String TRAVEL = THUMBS + "travel.png";
    public static final String VOLDEMORT = THUMBS + "voldemort.png";
    /**
     * The constants are kept in alphabetical order of their names, with each numbered variant
     * placed right after its base name, which shows where a new pack goes.
     */
    public static final String WE_BARE_BEARS = THUMBS + "we_bare_bears.png";
}
