/*
 * Builds a fixed catalogue of workout definitions in memory and writes it into a Realm database,
 * inserting entries whose id is new and overwriting entries whose id already exists.
 * updateBenchmarksIfNeeded is the only public entry point. It reads two timestamps and a flag from
 * WorkoutPrefs, decides whether a run is due, and if so calls seedWorkouts. seedWorkouts fills one
 * list of unmanaged Workout objects in source order and passes it to saveBenchmarks.
 * saveBenchmarks performs one asynchronous Realm transaction that matches each entry by its string
 * id, then stamps the update time and sets the shown flag in the prefs, which makes later checks
 * skip. The single shared instance holds no state of its own: everything read or written lives in
 * the prefs and the Realm passed in.
 */
package app.benchmarks;

import static com.syvevex.crossfittimer.models.WorkoutType.AMRAP;
import static com.syvevex.crossfittimer.models.WorkoutType.EMOM;
import static com.syvevex.crossfittimer.models.WorkoutType.FOR_TIME;
import static com.syvevex.crossfittimer.models.WorkoutType.TABATA;
import static com.syvevex.crossfittimer.models.workouts.WorkoutCategory.BENCHMARK;
import static com.syvevex.crossfittimer.models.workouts.WorkoutCategory.GIRLS;
import static com.syvevex.crossfittimer.models.workouts.WorkoutCategory.HEROES;
import static com.syvevex.crossfittimer.models.workouts.WorkoutCategory.OPEN;
import static com.syvevex.crossfittimer.models.workouts.WorkoutCategory.TRAVEL_WOD;

import com.syvevex.crossfittimer.models.workouts.Workout;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.billing.WorkoutPrefs;

import logging.Logger;

/**
 * Has no fields apart from the shared instance, so two calls can differ only in what the prefs and
 * the Realm hold when they are made. Being final with a private constructor, the class cannot be
 * subclassed or instantiated from outside.
 */
public final class WorkoutSeeder {

    /**
     * Created eagerly when the class is loaded. Callers reach the seeder only through this field,
     * because no other construction path exists outside the class.
     */
    public static final WorkoutSeeder INSTANCE = new WorkoutSeeder();

    /**
     * Private so that INSTANCE stays the only object. Construction does no work, so creating the
     * instance cannot fail or touch the database.
     */
    private WorkoutSeeder() {
    }

    /**
     * Decides whether to reseed and, if so, starts the work; it returns as soon as the
     * asynchronous transaction is queued, so the database may not yet hold the catalogue when this
     * method returns. prefs is read on every call, while realm is used only when a run is due.
     * Example: flag true, last update 200, last export 150 skips the run; last update 150, last
     * export 150 runs it, because the test is <= and equal stamps count as stale.
     */
    public void updateBenchmarksIfNeeded(final WorkoutPrefs prefs, final Realm realm) {
        // The OR short-circuits, so when the shown flag is false the two timestamps are never
        // read. After saveBenchmarks sets the flag and stamps the current time, this test stays
        // false until the export date reaches at least that stamp.
        if (!prefs.isClassicsWodsShown() || prefs.getClassicsWodsLastUpdate() <= prefs.getLastExportDate()) {
            // Logged once per run, before any workout is built. A run that later fails is
            // therefore logged here as starting and again through the error callback in
            // saveBenchmarks.
            Logger.info("Haven't updated the benchmarks for this version (4.1.0)" +
                " updating them..");
            // The arguments go in as (realm, prefs), the reverse of this method's own parameter
            // order. Both are passed through unchanged, and nothing is written until
            // saveBenchmarks runs.
            seedWorkouts(realm, prefs);
        }
    }

    /**
     * Builds the complete catalogue as a list and hands it to saveBenchmarks; nothing touches
     * Realm here. Every block follows the same shape: a new Workout, an id, a display name, a
     * description, a category, a type, the timing setters that type uses, then an add to the list.
     * List order only decides the order in which the transaction visits entries. Matching is by
     * id, so moving a block elsewhere in the method changes nothing that is stored.
     */
    private void seedWorkouts(Realm realm, WorkoutPrefs prefs) {
        // A plain ArrayList of unmanaged objects. The transaction lambda captures it and reads it
        // later on Realm's background thread, so it must not be modified after saveBenchmarks is
        // called.
        List<Workout> workouts = new ArrayList<>();
        // The same local variable is reused by every block, but each block first assigns a new
        // Workout. The list stores references, so calling setters on the previous instance after
        // it was added would silently change that earlier entry instead of creating a new one.
        Workout workout = new Workout();
        // Ids are strings and are the only key saveBenchmarks uses to find an existing row.
        // Changing an id makes the next run insert a second row and leave the old one untouched,
        // because nothing here deletes rows. No id appears twice in this list, but ids are not in
        // numeric order (107, 108 and 198–207 sit among the Open entries), so a new entry's id has
        // to be checked against every block, not just the last one.
        workout.setId("1");
        // Names are copied onto existing rows on every run, so renaming an entry here also renames
        // it in databases that already hold it.
        workout.setName("Open 11.1");
        // Descriptions are plain strings with \n line breaks, usually followed by a blank line and
        // the load notes. Movements, reps and weights exist only in this text; none of those
        // numbers reach a field, so editing them changes what is shown but not any timing value.
        workout.setDescr("Complete as many rounds and reps as possible in 10 minutes of:\n" +
                "- 30 Double-unders\n" +
                "- 15 Power snatches\n" +
                "\n" +
                "Men uses 75lbs (34kg) barbell\n" +
                "Women uses 55lbs (25kg) barbell");
        // The category comes from the statically imported WorkoutCategory constants; every block
        // from here to the first group comment uses OPEN.
        workout.setCategory(OPEN);
        // AMRAP blocks set a single work duration and no round count.
        workout.setType(AMRAP);
        // 600 seconds is the 10 minutes named in the text (10 × 60). Every AMRAP block keeps this
        // pairing between the minutes in its text and its work seconds, so a change to one needs
        // the matching change to the other.
        workout.setWorkSeconds(600);
        // The block ends here only because the next line assigns a fresh Workout; the list keeps a
        // reference, so any later setter on this object would still reach the stored entry.
        workouts.add(workout);

        workout = new Workout();
        workout.setId("2");
        workout.setName("Open 11.2");
        workout.setDescr("Complete as many rounds and reps as possible in 15 minutes of:\n" +
                "- 9 Deadlifts\n" +
                "- 12 Push-ups\n" +
                "- 15 Box jumps\n" +
                "\n" +
                "Men uses 24 inches (60cm) box and 155lbs (70kg) barbell\n" +
                "Women uses 20 inches (50cm) box and 100lbs (45kg) barbell");
        // Same category and type as the previous block; only the text and the duration differ.
        workout.setCategory(OPEN);
        workout.setType(AMRAP);
        // 900 = 15 × 60, matching the 15 minutes in the text.
        workout.setWorkSeconds(900);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("3");
        workout.setName("Open 11.3");
        workout.setDescr("Complete as many rounds and reps as possible in 5 minutes of:\n" +
                "- Squat clean\n" +
                "- Jerk\n" +
                "\n" +
                "Men uses 165lbs (75kg) barbell\n" +
                "Women uses 110lbs (50kg) barbell");
        workout.setCategory(OPEN);
        workout.setType(AMRAP);
        // 300 seconds is the 5 minutes stated in the text.
        workout.setWorkSeconds(300);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("4");
        workout.setName("Open 11.4");
        workout.setDescr("Complete as many rounds and reps as possible in 10 minutes of:\n" +
                "- 60 Bar-facing burpees\n" +
                "- 30 Overhead squats (120lbs / 55kg)\n" +
                "- 10 Muscle-ups\n" +
                "\n" +
                "Men uses 120lbs (55kg) barbell\n" +
                "Women uses 90lbs (40kg) barbell");
        workout.setCategory(OPEN);
        workout.setType(AMRAP);
        // 600 = 10 × 60, the 10 minutes the text names.
        workout.setWorkSeconds(600);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("5");
        workout.setName("Open 11.5");
        workout.setDescr("Complete as many rounds and reps as possible in 20 minutes of:\n" +
                "- 5 Power cleans\n" +
                "- 10 Toes to bar\n" +
                "- 15 Wall balls (20lbs to 10' target)\n" +
                "\n" +
                "Men uses 145lbs (65kg) barbell, 20lbs (9kg) wallball\n" +
                "Women uses 100lbs (45kg) barbell, 14 lbs (6kg) wallball");
        workout.setCategory(OPEN);
        workout.setType(AMRAP);
        // 1200 = 20 × 60, the 20-minute window in the text.
        workout.setWorkSeconds(1200);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("6");
        workout.setName("Open 11.6");
        // This text also appears word for word in the blocks with ids 11 and 108, each with the
        // same 420 seconds. Because their ids differ, they stay three separate rows.
        workout.setDescr("Complete as many reps as possible in 7 minutes following the rep scheme below:\n" +
                "Thruster, 3 reps\n" +
                "3 Chest to bar Pull-ups\n" +
                "Thruster, 6 reps\n" +
                "6 Chest to bar Pull-ups\n" +
                "Thruster, 9 reps\n" +
                "9 Chest to bar Pull-ups\n" +
                "Thruster, 12 reps\n" +
                "12 Chest to bar Pull-ups\n" +
                "Thruster, 15 reps\n" +
                "15 Chest to bar Pull-ups\n" +
                "Thruster, 18 reps\n" +
                "18 Chest to bar Pull-ups\n" +
                "Thruster, 21 reps\n" +
                "21 Chest to bar Pull-ups...\n" +
                "This is a timed workout. If you complete the round of 21, go on to 24. If you complete 24, go on to 27, etc.\n" +
                "\n" +
                "Men uses 100lbs (45kg) barbell\n" +
                "Women uses 65lbs (30kg) barbell");
        workout.setCategory(OPEN);
        workout.setType(AMRAP);
        // 420 = 7 × 60, the 7 minutes in the first line of the text.
        workout.setWorkSeconds(420);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("7");
        workout.setName("Open 12.1");
        // Unlike most Open texts, this one names no time limit. The 420 seconds set below comes
        // only from the setter, so the timer length and the text are maintained separately.
        workout.setDescr("- Burpees\n" +
                "\n" +
                "This workout begins from a standing position. The Athlete will move from flat on the ground to touching " +
                "an object with both hands that is 6 inches above their max reach. Score is total reps completed.");
        workout.setCategory(OPEN);
        workout.setType(AMRAP);
        // 420 seconds, 7 minutes, set without a matching figure in the text.
        workout.setWorkSeconds(420);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("8");
        workout.setName("Open 12.2");
        // Weights are written as male/female pairs inside the text, for example 75/45 lbs, rather
        // than as separate load notes.
        workout.setDescr("Complete as many reps as possible in 10 minutes of:\n" +
                "- 30 Snatches 75/45 lbs (35/20 kgs)\n" +
                "- 30 Snatches 135/75 lbs (61/35 kgs)\n" +
                "- 30 Snatches 165/100 lbs (75/45 kgs)\n" +
                "- AMRAP remaining time of Snatches at 210/120 lbs (95/55 kgs)");
        workout.setCategory(OPEN);
        workout.setType(AMRAP);
        // 600 = 10 × 60.
        workout.setWorkSeconds(600);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("9");
        workout.setName("Open 12.3");
        workout.setDescr("Complete as many rounds and reps as possible in 18 minutes of:\n" +
                "- 15 Box jumps\n" +
                "- 12 Push press\n" +
                "- 9 Toes-to-bar\n" +
                "\n" +
                "Men uses 115lbs (52kg) barbell, 24 inches (60cm) box\n" +
                "Women uses 75lbs (34kg) barbell, 20 inches (50cm) box");
        workout.setCategory(OPEN);
        workout.setType(AMRAP);
        // 1080 = 18 × 60, the 18 minutes in the text.
        workout.setWorkSeconds(1080);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("10");
        workout.setName("Open 12.4");
        workout.setDescr("Complete as many rounds and reps as possible in 12 minutes of:\n" +
                "- 150 Wall balls\n" +
                "- 90 Double-unders\n" +
                "- 30 Muscle-ups\n" +
                "\n" +
                "Men uses 20lbs (9kg) wallball\n" +
                "Women uses 14lbs (6kg) wallball");
        workout.setCategory(OPEN);
        workout.setType(AMRAP);
        // 720 = 12 × 60. The block with id 14 carries the same text and the same 720 seconds.
        workout.setWorkSeconds(720);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("11");
        workout.setName("Open 12.5");
        workout.setDescr("Complete as many reps as possible in 7 minutes following the rep scheme below:\n" +
                "Thruster, 3 reps\n" +
                "3 Chest to bar Pull-ups\n" +
                "Thruster, 6 reps\n" +
                "6 Chest to bar Pull-ups\n" +
                "Thruster, 9 reps\n" +
                "9 Chest to bar Pull-ups\n" +
                "Thruster, 12 reps\n" +
                "12 Chest to bar Pull-ups\n" +
                "Thruster, 15 reps\n" +
                "15 Chest to bar Pull-ups\n" +
                "Thruster, 18 reps\n" +
                "18 Chest to bar Pull-ups\n" +
                "Thruster, 21 reps\n" +
                "21 Chest to bar Pull-ups...\n" +
                "This is a timed workout. If you complete the round of 21, go on to 24. If you complete 24, go on to 27, etc.\n" +
                "\n" +
                "Men uses 100lbs (45kg) barbell\n" +
                "Women uses 65lbs (30kg) barbell");
        workout.setCategory(OPEN);
        workout.setType(AMRAP);
        workout.setWorkSeconds(420);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("12");
        workout.setName("Open 13.1");
        // The ladder of burpees and snatches sits entirely in the text; the entry stores only the
        // overall 17-minute window.
        workout.setDescr("Proceed through the sequence below completing as many reps as possible in 17 minutes of:\n" +
                "- 40 Burpees\n" +
                "- 30 Snatches 75/45 lbs (35/20 kgs)\n" +
                "- 30 Burpees\n" +
                "- 30 Snatches 135/75 lbs (61/35 kgs)\n" +
                "- 20 Burpees\n" +
                "- 30 Snatches 165/100 lbs (75/45 kgs)\n" +
                "- 10 burpees\n" +
                "- AMRAP Snatches at 210/120 lbs (95/55 kgs)");
        workout.setCategory(OPEN);
        workout.setType(AMRAP);
        // 1020 = 17 × 60.
        workout.setWorkSeconds(1020);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("13");
        workout.setName("Open 13.2");
        // This text names no duration, so the 600 seconds below is the only length stored for the
        // entry.
        workout.setDescr("- 5 Shoulder to overhead\n" +
                "- 10 Deadlifts\n" +
                "- 15 Box jumps\n" +
                "\n" +
                "Men uses 115lbs (52kg) barbell and 24 inches (60cm) box\n" +
                "Women uses 75lbs (45kg) barbell and 20 inches (50cm) box");
        workout.setCategory(OPEN);
        workout.setType(AMRAP);
        // 600 seconds, 10 minutes, set without a matching figure in the text.
        workout.setWorkSeconds(600);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("14");
        workout.setName("Open 13.3");
        workout.setDescr("Complete as many rounds and reps as possible in 12 minutes of:\n" +
                "- 150 Wall balls\n" +
                "- 90 Double-unders\n" +
                "- 30 Muscle-ups\n" +
                "\n" +
                "Men uses 20lbs (9kg) wallball\n" +
                "Women uses 14lbs (6kg) wallball");
        workout.setCategory(OPEN);
        workout.setType(AMRAP);
        // 720 = 12 × 60, identical to the block with id 10.
        workout.setWorkSeconds(720);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("15");
        workout.setName("Open 13.4");
        workout.setDescr("Complete as many reps as possible in 7 minutes following the rep scheme below:\n" +
                "- 3 Clean & Jerk\n" +
                "- 3 Toes-to-bar\n" +
                "- 6 Clean & Jerk\n" +
                "- 6 Toes-to-bar\n" +
                "- 9 Clean & Jerk\n" +
                "- 9 Toes-to-bar\n" +
                "- 12 Clean & Jerk\n" +
                "- 12 Toes-to-bar\n" +
                "- 15 Clean & Jerk\n" +
                "- 15 Toes-to-bar\n" +
                "- 18 Clean & Jerk\n" +
                "- 18 Toes-to-bar...\n" +
                "This is a timed workout. If you complete the round of 18, go on to 21. If you complete 21, go on to 24, etc.\n" +
                "\n" +
                "Men uses 135lbs (62kg) barbell\n" +
                "Women uses 95lbs (43kg) barbell");
        workout.setCategory(OPEN);
        workout.setType(AMRAP);
        // 420 = 7 × 60, the 7 minutes in the text.
        workout.setWorkSeconds(420);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("16");
        workout.setName("Open 13.5");
        // The text describes a window that extends every 4 minutes while rounds keep being
        // completed; the entry models it as a fixed number of equal blocks.
        workout.setDescr("Complete as many rounds and reps as possible in 4 minutes of:\n" +
                "- 15 Thrusters\n" +
                "- 15 Chest to bar Pull-ups\n" +
                "\n" +
                "If 90 reps (3 rounds) are completed in under 4 minutes, time extends to 8 minutes.\n" +
                "If 180 reps (6 rounds) are completed in under 8 minutes, time extends to 12 minutes.\n" +
                "If 270 reps (9 rounds) are completed in under 12 minutes, time extends to 16 minutes.\n" +
                "Etc.\n" +
                "Men uses 100lbs (45kg) barbell\n" +
                "Women uses 65lbs (30kg) barbell");
        workout.setCategory(OPEN);
        // The type is EMOM instead of AMRAP, so the duration is split into a block length and a
        // block count rather than one work time.
        workout.setType(EMOM);
        // 240 seconds is one 4-minute block.
        workout.setWorkSeconds(240);
        // 4 blocks × 240 seconds = 960 seconds, 16 minutes, the last extension the text spells out
        // before "Etc.".
        workout.setRoundCount(4);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("17");
        workout.setName("Open 14.1");
        // Same text and timing as the block with id 1; separate ids keep them as two rows.
        workout.setDescr("Complete as many rounds and reps as possible in 10 minutes of:\n" +
                "- 30 Double-unders\n" +
                "- 15 Power snatches\n" +
                "\n" +
                "Men uses 75lbs (34kg) barbell\n" +
                "Women uses 55lbs (25kg) barbell");
        workout.setCategory(OPEN);
        workout.setType(AMRAP);
        workout.setWorkSeconds(600);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("18");
        workout.setName("Open 14.2");
        workout.setDescr("Every 3 minutes for as long as possible complete:\n" +
                "2 rounds of:\n");
        workout.setCategory(OPEN);
        // Another EMOM block: a fixed block length combined with a block count.
        workout.setType(EMOM);
        workout.setWorkSeconds(180);
        // 10 blocks × 180 seconds = 1800 seconds, ten 3-minute blocks.
        workout.setRoundCount(10);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("19");
        workout.setName("Open 14.3");
        workout.setDescr("Complete as many reps as possible in 8 minutes of:\n" +
                "- 10 Deadlifts 135/95 lbs (62/43 kgs)\n" +
                "- 15 box jumps\n" +
                "- 15 Deadlifts 185/135 lbs (84/62 kgs)\n" +
                "- 15 box jumpp\n" +
                "- 20 Deadlifts 225/155 lbs (102/70 kgs)\n" +
                "- 15 box jumps\n" +
                "- 25 Deadlifts 275/185 lbs (125/84 kgs)\n" +
                "- 15 box jumps\n" +
                "- 30 Deadlifts 315/205 lbs (143/93 kgs)\n" +
                "- 15 box jumps\n" +
                "- 35 Deadlifts 365/225 lbs (166/102 kgs)\n" +
                "- 15 box jumps\n\n" +
                "Men uses a 24 inches (60cm) box\n" +
                "Women uses a 20 inches (50cm) box");
        workout.setCategory(OPEN);
        workout.setType(AMRAP);
        // 480 = 8 × 60, the 8 minutes in the text.
        workout.setWorkSeconds(480);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("20");
        workout.setName("Open 14.4");
        workout.setDescr("Complete as many rounds and repetitions as possible in 14 minutes of:\n" +
                "- 60 Calorie row \n" +
                "- 50 Toes-to-bars\n" +
                "- 40 Wall-ball shots, 20 lb. to 10-foot target\n" +
                "- 30 Cleans, 135 lb.\n" +
                "- 20 Ring muscle-ups\n" +
                "\n" +
                "Men uses a 20 lbs (9kg) wallball and 135 lbs (62kg) barbell\n" +
                "Women uses a 14 lbs (6kg) wallball and 95 lbs (43kg) barbell");
        workout.setCategory(OPEN);
        workout.setType(AMRAP);
        // 840 = 14 × 60.
        workout.setWorkSeconds(840);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("21");
        workout.setName("Open 14.5");
        workout.setDescr("21-18-15-12-9-6-3 reps for time of:\n" +
                "- Thrusters\n" +
                "- Bar facing Burpees\n" +
                "\n" +
                "Men uses a 95 lbs (43kg) barbell\n" +
                "Women uses a 65 lbs (30kg) barbell");
        workout.setCategory(OPEN);
        // FOR_TIME blocks set no work time. In most of them the round count is 0 for a descending
        // rep scheme like this one, and N for texts phrased as "N rounds".
        workout.setType(FOR_TIME);
        // 0 here because the text is a 21-18-15-12-9-6-3 ladder rather than a number of rounds.
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("22");
        workout.setName("Open 15.1");
        // The text bundles two parts, the AMRAP and the 1-rep-max effort, into one entry.
        workout.setDescr("Complete as many rounds and reps as possible in 9 minutes of:\n" +
                "- 15 toes-to-bars\n" +
                "- 10 deadlifts\n" +
                "- 5 snatches\n" +
                "\n" +
                "WORKOUT 15.1a\n" +
                "1-rep-max clean and jerk\n" +
                "6-minute time cap\n" +
                "\n" +
                "Men uses a 115 lbs (52kg) barbell\n" +
                "Women uses a 75 lbs (34kg) barbell");
        workout.setCategory(OPEN);
        workout.setType(AMRAP);
        // 900 seconds is 15 minutes, the 9-minute AMRAP plus the 6-minute cap for 15.1a that the
        // text lists (9 + 6 = 15).
        workout.setWorkSeconds(900);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("23");
        workout.setName("Open 15.2");
        workout.setDescr("Every 3 minutes for as long as possible complete:\n" +
                "2 rounds of:\n");
        workout.setCategory(OPEN);
        workout.setType(EMOM);
        workout.setWorkSeconds(180);
        // 11 blocks × 180 seconds = 1980 seconds, 33 minutes.
        workout.setRoundCount(11);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("24");
        workout.setName("Open 15.3");
        workout.setDescr("Complete as many rounds and reps as possible in 14 minutes of:\n" +
                "- 7 muscle-ups\n" +
                "- 50 wall-ball shots\n" +
                "- 100 double-unders\n" +
                "\n" +
                "Men uses a 20 lbs (9kg) wallball\n" +
                "Women uses a 14 lbs (6kg) wallball");
        workout.setCategory(OPEN);
        workout.setType(AMRAP);
        // 840 = 14 × 60.
        workout.setWorkSeconds(840);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("25");
        workout.setName("Open 15.4");
        workout.setDescr("Complete as many reps as possible in 8 minutes of:\n" +
                "- 3 handstand push-ups\n" +
                "- 3 cleans\n" +
                "- 6 handstand push-ups\n" +
                "- 3 cleans\n" +
                "- 9 handstand push-ups\n" +
                "- 3 cleans\n" +
                "- 12 handstand push-ups\n" +
                "- 6 cleans\n" +
                "- 15 handstand push-ups\n" +
                "- 6 cleans\n" +
                "- 18 handstand push-ups\n" +
                "- 6 cleans\n" +
                "- 21 handstand push-ups\n" +
                "- 9 cleans\n" +
                "Etc., adding 3 reps to the handstand push-up each round, and 3 reps to the clean every 3 rounds.\n" +
                "\n" +
                "Men uses a 185 lbs (84kg) barbell\n" +
                "Women uses a 125 lbs (57kg) barbell");
        workout.setCategory(OPEN);
        workout.setType(AMRAP);
        // 480 = 8 × 60, the 8 minutes in the text.
        workout.setWorkSeconds(480);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("26");
        workout.setName("Open 15.5");
        // Two string pieces share one source line here; the concatenated text is the same as if
        // they were split.
        workout.setDescr("27-21-15-9 reps for time of:\n" +
                "- Row (calories)\n" + "- Thrusters\n" +
                "\n" +
                "Men uses a 95 lbs (43kg) barbell\n" +
                "Women uses a 65 lbs (30kg) barbell");
        workout.setCategory(OPEN);
        workout.setType(FOR_TIME);
        // 0 for the 27-21-15-9 ladder in the text.
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("27");
        workout.setName("Open 16.1");
        workout.setDescr("Complete as many rounds and reps as possible in 20 minutes of:\n" +
                "- 25-ft. (7.6m) overhead walking lunge\n" +
                "- 8 burpees\n" +
                "- 25-ft. (7.6m) overhead walking lunge\n" +
                "- 8 chest-to-bar pull-ups\n" +
                "\n" +
                "Men uses a 95 lbs (43kg) barbell\n" +
                "Women uses a 65 lbs (30kg) barbell");
        workout.setCategory(OPEN);
        workout.setType(AMRAP);
        // 1200 = 20 × 60.
        workout.setWorkSeconds(1200);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("28");
        workout.setName("Open 16.2");
        // The text describes five stages, each unlocked by finishing the previous one within its
        // 4-minute window.
        workout.setDescr("Beginning on a 4-minute clock, complete as many reps as possible of:\n" +
                "  25 toes-to-bars\n" +
                "  50 double-unders\n" +
                "  15 squat cleans, 135 / 85 lb. (62/39 kg)\n\n" +
                "If completed before 4 minutes, add 4 minutes to the clock and proceed to:\n" +
                "  25 toes-to-bars\n" +
                "  50 double-unders\n" +
                "  13 squat cleans, 185 / 115 lb. (84/52 kg)\n\n" +
                "If completed before 8 minutes, add 4 minutes to the clock and proceed to:\n" +
                "  25 toes-to-bars\n" +
                "  50 double-unders\n" +
                "  11 squat cleans, 225 / 145 lb. (102/66 kg)\n\n" +
                "If completed before 12 minutes, add 4 minutes to the clock and proceed to:\n" +
                "  25 toes-to-bars\n" +
                "  50 double-unders\n" +
                "  9 squat cleans, 275 / 175 lb. (125/79 kg)\n\n" +
                "If completed before 16 minutes, add 4 minutes to the clock and proceed to:\n" +
                "  25 toes-to-bars\n" +
                "  50 double-unders\n" +
                "  7 squat cleans, 315 / 205 lb. (143/93 kg)\n\n");
        workout.setCategory(OPEN);
        workout.setType(EMOM);
        // One 4-minute block, matching the 4-minute clock the text starts from.
        workout.setWorkSeconds(240);
        // 5 blocks × 240 seconds = 1200 seconds. That is the first 4 minutes plus the four
        // extensions of 4 minutes each listed in the text, ending at 20 minutes.
        workout.setRoundCount(5);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("29");
        workout.setName("Open 16.3");
        workout.setDescr("Complete as many rounds and reps as possible in 7 minutes of:\n" +
                "- 10 power snatches\n" +
                "- 3 bar muscle-ups\n" +
                "\n" +
                "Men uses a 75 lbs (34kg) barbell\n" +
                "Women uses a 55 lbs (25kg) barbell");
        workout.setCategory(OPEN);
        workout.setType(AMRAP);
        // 420 = 7 × 60.
        workout.setWorkSeconds(420);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("30");
        workout.setName("Open 16.4");
        workout.setDescr("Complete as many rounds and reps as possible in 13 minutes of:\n" +
                "- 55 Deadlifts\n" +
                "- 55 Wall-ball shots\n" +
                "- 55 Calorie row\n" +
                "- 55 Handstand push-ups\n" +
                "\n" +
                "Men uses a 225 lbs (102kg) barbell and 20 lbs (9kg) wallball\n" +
                "Women uses a 155 lbs (70kg) barbell and 14 lbs (6kg) wallball");
        workout.setCategory(OPEN);
        workout.setType(AMRAP);
        // 780 = 13 × 60, the 13 minutes in the text.
        workout.setWorkSeconds(780);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("31");
        workout.setName("Open 16.5");
        // Same text as the block with id 21; both are rows of their own because their ids differ.
        workout.setDescr("21-18-15-12-9-6-3 reps for time of:\n" +
                "- Thrusters\n" +
                "- Bar facing Burpees\n" +
                "\n" +
                "Men uses a 95 lbs (43kg) barbell\n" +
                "Women uses a 65 lbs (30kg) barbell");
        workout.setCategory(OPEN);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("32");
        workout.setName("Open 17.1");
        workout.setDescr("For time:\n" +
                "- 10 dumbbell snatches\n" +
                "- 15 burpee box jump-overs\n" +
                "- 20 dumbbell snatches\n" +
                "- 15 burpee box jump-overs\n" +
                "- 30 dumbbell snatches\n" +
                "- 15 burpee box jump-overs\n" +
                "- 40 dumbbell snatches\n" +
                "- 15 burpee box jump-overs\n" +
                "- 50 dumbbell snatches\n" +
                "- 15 burpee box jump-overs\n" +
                "\n" +
                "Men uses a 50 lbs (22.5kg) dumbell and 24 inches (60cm) box\n" +
                "Women uses a 35 lbs (16kg) dumbell and a 20 inches (50cm) box");
        workout.setCategory(OPEN);
        workout.setType(FOR_TIME);
        // A FOR_TIME block that also sets a rest time: 1200 seconds, 20 minutes. On the capped
        // FOR_TIME blocks further down, this value equals the time cap written in the text.
        workout.setRestSeconds(1200);
        // 0 because the text is a single ladder of snatches and burpee box jump-overs, not a count
        // of rounds.
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("33");
        workout.setName("Open 17.2");
        workout.setDescr("Complete as many rounds and reps as possible in 12 minutes of:\n" +
                "2 rounds of:\n" +
                "  50-ft. (15m) weighted walking lunge\n" +
                "  16 toes-to-bars\n" +
                "  8 dumbells power cleans\n" +
                "Then, 2 rounds of:\n" +
                "  50-ft. (15m) weighted walking lunge\n" +
                "  16 bar muscle-ups\n" +
                "  8 dumbells power cleans\n" +
                "Etc., alternating between toes-to-bars and bar muscle-ups every 2 rounds.\n" +
                "\n" +
                "Men uses 50 lbs (22.5kg) dumbells\n" +
                "Women uses 35 lbs (16kg) dumbells");
        workout.setCategory(OPEN);
        workout.setType(AMRAP);
        // 720 = 12 × 60.
        workout.setWorkSeconds(720);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("34");
        workout.setName("Open 17.3");
        // Stages end at 8:00, 12:00, 16:00, 20:00 and 24:00, with a 4-minute extension after the
        // first window; the entry stores them as equal 4-minute blocks.
        workout.setDescr("Prior to 8:00, complete:\n" +
                "3 rounds of:\n" +
                "    6 chest-to-bar pull-ups\n" +
                "    6 squat snatches, 95/65 lb (43/30 kg).\n" +
                "Then, 3 rounds of:\n" +
                "    7 chest-to-bar pull-ups\n" +
                "    5 squat snatches, 135/95 lb (62/43 kg).\n" +
                "*Prior to 12:00, complete 3 rounds of:\n" +
                "    8 chest-to-bar pull-ups\n" +
                "    4 squat snatches, 185/135 lb (84/62 kg).\n" +
                "*Prior to 16:00, complete 3 rounds of:\n" +
                "    9 chest-to-bar pull-ups\n" +
                "    3 squat snatches, 225/155 lb (102/70 kg).\n" +
                "*Prior to 20:00, complete 3 rounds of:\n" +
                "    10 chest-to-bar pull-ups\n" +
                "    2 squat snatches, 245/175 lb (111/79 kg).\n" +
                "Prior to 24:00, complete 3 rounds of:\n" +
                "    11 chest-to-bar pull-ups\n" +
                "    1 squat snatch 265/185 lb (120/84 kg).\n" +
                "\n" +
                "*If all reps are completed, time cap extends by 4 minutes.");
        workout.setCategory(OPEN);
        workout.setType(EMOM);
        workout.setWorkSeconds(240);
        // 6 blocks × 240 seconds = 1440 seconds, 24 minutes, matching the final "Prior to 24:00"
        // stage.
        workout.setRoundCount(6);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("35");
        workout.setName("Open 17.4");
        workout.setDescr("Complete as many rounds and reps as possible in 13 minutes of:\n" +
                "- 55 Deadlifts\n" +
                "- 55 Wall-ball shots\n" +
                "- 55 Calorie row\n" +
                "- 55 Handstand push-ups\n" +
                "\n" +
                "Men uses a 225 lbs (102kg) barbell and 20 lbs (9kg) wallball\n" +
                "Women uses a 155 lbs (70kg) barbell and 14 lbs (6kg) wallball");
        workout.setCategory(OPEN);
        workout.setType(AMRAP);
        // 780 = 13 × 60. This entry has the same text and timing as the block with id 30.
        workout.setWorkSeconds(780);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("36");
        workout.setName("Open 17.5");
        workout.setDescr("10 rounds for time of:\n" +
                "- 9 thrusters\n" +
                "- 35 double-unders\n" +
                "\n" +
                "Men uses a 95 lbs (43kg) barbell\n" +
                "Women uses a 65 lbs (30kg) barbell");
        workout.setCategory(OPEN);
        workout.setType(FOR_TIME);
        // 10 here matches the "10 rounds" in the first line of the text.
        workout.setRoundCount(10);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("37");
        workout.setName("Open 18.1");
        workout.setDescr("- 8 toes-to-bars\n" +
                "- 10 dumbbell hang clean and jerks\n" +
                "- 14/12 calories row\n" +
                "\n" +
                "Men use 50-lb (22.5kg). dumbbell\n" +
                "Women use 35-lb (16kg). dumbbell");
        workout.setCategory(OPEN);
        workout.setType(AMRAP);
        // 1200 seconds, 20 minutes, set without a matching figure in the text.
        workout.setWorkSeconds(1200);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("38");
        workout.setName("Open 18.2");
        workout.setDescr("1-2-3-4-5-6-7-8-9-10 reps for time of:\n" +
                "- Dumbbell squats\n" +
                "- Bar-facing burpees\n" +
                "\n" +
                "Men use 50-lb (22.5kg). dumbbells\n" +
                "Women use 35-lb (16kg). dumbbell\n" +
                "\n" +
                "Workout 18.2a\n" +
                "1-rep-max clean\n" +
                "\n" +
                "Time cap: 12 minutes to complete 18.2 AND 18.2a");
        workout.setCategory(OPEN);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        // 720 = 12 × 60, the shared 12-minute cap for 18.2 and 18.2a named in the text.
        workout.setRestSeconds(720);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("39");
        workout.setName("Open 18.3");
        workout.setDescr("2 rounds for time of:\n" +
                "- 100 double-unders\n" +
                "- 20 overhead squats\n" +
                "- 100 double-unders\n" +
                "- 12 ring muscle-ups\n" +
                "- 100 double-unders\n" +
                "- 20 dumbbell snatches\n" +
                "- 100 double-unders\n" +
                "- 12 bar muscle-ups\n" +
                "\n" +
                "Men perform 115-lb (52kg). OHS, 50-lb (22.5kg). DB snatches\n" +
                "Women perform 80-lb (36kg). OHS, 35-lb (16kg). DB snatches\n");
        workout.setCategory(OPEN);
        workout.setType(FOR_TIME);
        // 2 matches the "2 rounds" in the text.
        workout.setRoundCount(2);
        // 840 seconds, 14 minutes.
        workout.setRestSeconds(840);
        workouts.add(workout);

        workout = new Workout();
        // Id 107 breaks from the 1–39 run before it. The upsert relies only on uniqueness, not on
        // order.
        workout.setId("107");
        workout.setName("Open 18.4");
        workout.setDescr("" +
                "For Time\n" +
                "1) 21-15-9 Reps of:\n" +
                "- Deadlift 225/155 lbs (102/70 kg)\n" +
                "- Handstand Push-Ups\n" +
                "\n" +
                "Then, 21-15-9 Reps of:\n" +
                "- Deadlift 315/205 lbs (143/93 kg)\n" +
                "- 50 ft Handstand Walk (15.2meters, roundtrip of 7.6meters)");
        workout.setCategory(OPEN);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        // 540 seconds, 9 minutes.
        workout.setRestSeconds(540);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("108");
        workout.setName("Open 18.5");
        workout.setDescr("Complete as many reps as possible in 7 minutes following the rep scheme below:\n" +
                "Thruster, 3 reps\n" +
                "3 Chest to bar Pull-ups\n" +
                "Thruster, 6 reps\n" +
                "6 Chest to bar Pull-ups\n" +
                "Thruster, 9 reps\n" +
                "9 Chest to bar Pull-ups\n" +
                "Thruster, 12 reps\n" +
                "12 Chest to bar Pull-ups\n" +
                "Thruster, 15 reps\n" +
                "15 Chest to bar Pull-ups\n" +
                "Thruster, 18 reps\n" +
                "18 Chest to bar Pull-ups\n" +
                "Thruster, 21 reps\n" +
                "21 Chest to bar Pull-ups...\n" +
                "This is a timed workout. If you complete the round of 21, go on to 24. If you complete 24, go on to 27, etc.\n" +
                "\n" +
                "Men uses 100lbs (45kg) barbell\n" +
                "Women uses 65lbs (30kg) barbell");
        workout.setCategory(OPEN);
        workout.setType(AMRAP);
        // 420 = 7 × 60, the same pairing as the blocks with ids 6 and 11.
        workout.setWorkSeconds(420);
        workouts.add(workout);

        workout = new Workout();
        // Ids 198–207 continue the Open group while numerically coming after the benchmark ids
        // 173–197.
        workout.setId("198");
        workout.setName("Open 19.1");
        workout.setDescr("" +
                "Complete as many rounds as possible in 15 minutes of:\n" +
                "\n" +
                "- 19 wall-ball shots\n" +
                "- 19-cal. row\n" +
                "\n" +
                "Men throw 20-lb. (9kg) ball to 10-ft. target\n" +
                "Women throw 14-lb. (6kg) ball to 9-ft. target\n" +
                "");
        workout.setCategory(OPEN);
        workout.setType(AMRAP);
        // 900 = 15 × 60, the 15 minutes in the text.
        workout.setWorkSeconds(900);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("199");
        workout.setName("Open 19.2");
        workout.setDescr("Beginning on an 8-minute clock, complete as many reps as possible of:\n" +
                "- 25 toes-to-bars\n" +
                "- 50 double-unders\n" +
                "- 15 squat cleans, 135 lb. (61kg) / 85 lb. (39kg)\n" +
                "- 25 toes-to-bars\n" +
                "- 50 double-unders\n" +
                "- 13 squat cleans, 185 lb. (84kg) / 115 lb. (52kg)\n" +
                "If completed before 8 minutes, add 4 minutes to the clock and proceed to:\n" +
                "- 25 toes-to-bars\n" +
                "- 50 double-unders\n" +
                "- 11 squat cleans, 225 lb. (102kg) / 145 lb. (66kg)\n" +
                "If completed before 12 minutes, add 4 minutes to the clock and proceed to:\n" +
                "- 25 toes-to-bars\n" +
                "- 50 double-unders\n" +
                "- 9 squat cleans, 275 lb. (125kg) / 175 lb. (80kg)\n" +
                "If completed before 16 minutes, add 4 minutes to the clock and proceed to:\n" +
                "- 25 toes-to-bars\n" +
                "- 50 double-unders\n" +
                "- 7 squat cleans, 315 lb. (143kg) / 205 lb. (93kg)\n" +
                "\n" +
                "Stop at 20 minutes.");
        workout.setCategory(OPEN);
        workout.setType(FOR_TIME);
        // 1200 = 20 × 60, matching "Stop at 20 minutes". No round count is set, so this entry
        // stores whatever a new Workout starts with.
        workout.setRestSeconds(1200);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("200");
        workout.setName("Open 19.3");
        workout.setDescr("For time:\n" +
                "- 200-ft. (61m) dumbbell overhead lunge -> in 25ft increments\n" +
                "- 50 dumbbell box step-ups (only one dumbbell)\n" +
                "- 50 strict handstand push-ups\n" +
                "- 200-ft. (61m) handstand walk -> in 25ft increments\n" +
                "\n" +
                "50/35-lb. dumbbell, 24/20-in. box \n" +
                "Time cap: 10 minutes");
        workout.setCategory(OPEN);
        workout.setType(FOR_TIME);
        // 600 = 10 × 60, the "Time cap: 10 minutes" in the text.
        workout.setRestSeconds(600);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("201");
        workout.setName("Open 19.4");
        // The 3-minute rest inside the workout lives only in the text; the rest time set below
        // holds the overall cap instead.
        workout.setDescr("For total time:\n" +
                "3 rounds of:\n" +
                "  10 snatches\n" +
                "  12 bar-facing burpees\n" +
                "Then, rest 3 minutes before continuing with:\n" +
                "3 rounds of:\n" +
                "  10 bar muscle-ups\n" +
                "  12 bar-facing burpees\n" +
                "\n" +
                "Men snatch 95 lb. (43kg) - Women snatch 65 lb. (29kg)\n" +
                "Time cap: 12 minutes");
        workout.setCategory(OPEN);
        workout.setType(FOR_TIME);
        // 720 = 12 × 60, the 12-minute cap in the text.
        workout.setRestSeconds(720);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("202");
        workout.setName("Open 19.5");
        workout.setDescr("33-27-21-15-9 reps for time of:\n" +
                "95-lb./65-lb. (43/29 kg) thrusters\n" +
                "Chest-to-bar pull-ups\n" +
                "\n" +
                "Time cap: 20 minutes");
        workout.setCategory(OPEN);
        workout.setType(FOR_TIME);
        // 1200 = 20 × 60, the 20-minute cap in the text.
        workout.setRestSeconds(1200);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("203");
        workout.setName("Open 20.1");
        workout.setDescr("10 rounds for time of:\n" +
                "8 ground-to-overheads, 95-lb./65-lb. (43/29 kg)\n" +
                "10 bar-facing burpees");
        workout.setCategory(OPEN);
        workout.setType(FOR_TIME);
        // 900 seconds, 15 minutes. No round count is set, so the stored value is the one a new
        // Workout holds.
        workout.setRestSeconds(900);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("204");
        workout.setName("Open 20.2");
        workout.setDescr("Complete as many rounds as possible in 20 minutes of:\n" +
                "\n" +
                "4 dumbbell thrusters\n" +
                "6 toes-to-bars\n" +
                "24 double-unders\n\n" +
                "50-lb./35-lb (22.5/16 kg) dumbbells");
        workout.setCategory(OPEN);
        workout.setType(AMRAP);
        // 1200 = 20 × 60.
        workout.setWorkSeconds(1200);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("205");
        workout.setName("Open 20.3");
        // The text opens by pointing to 18.4 and then repeats that entry's text. The ids 107 and
        // 205 keep the two as separate rows, and this one sets no round count while 18.4 sets 0.
        workout.setDescr("" +
                "20.3 is 18.4\n" +
                "For Time\n" +
                "1) 21-15-9 Reps of:\n" +
                "- Deadlift 225/155 lbs (102/70 kg)\n" +
                "- Handstand Push-Ups\n" +
                "\n" +
                "Then, 21-15-9 Reps of:\n" +
                "- Deadlift 315/205 lbs (143/93 kg)\n" +
                "- 50 ft Handstand Walk (15.2meters, roundtrip of 7.6meters)");
        workout.setCategory(OPEN);
        workout.setType(FOR_TIME);
        // 540 seconds, 9 minutes, the same value as id 107.
        workout.setRestSeconds(540);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("206");
        workout.setName("Open 20.4");
        workout.setDescr("For time:\n" +
                "30 box jumps, 24 in.\n" +
                "15 clean and jerks, 95-lb./65-lb. (43/29 kg)\n" +
                "30 box jumps, 24 in.\n" +
                "15 clean and jerks, 135-lb./85-lb. (61/38 kb)\n" +
                "30 box jumps, 24 in.\n" +
                "10 clean and jerks, 185-lb./115-lb. (84/52 kg)\n" +
                "30 single-leg squats\n" +
                "10 clean and jerks, 225-lb./145-lb. (102/66 kg)\n" +
                "30 single-leg squats\n" +
                "5 clean and jerks, 275-lb./175-lb. (124/79 kg)\n" +
                "30 single-leg squats\n" +
                "5 clean and jerks, 315-lb./205-kb. (143/93 kg)\n" +
                "\n" +
                "Time cap: 20 minutes");
        workout.setCategory(OPEN);
        workout.setType(FOR_TIME);
        // 1200 = 20 × 60, the "Time cap: 20 minutes" in the text.
        workout.setRestSeconds(1200);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("207");
        workout.setName("Open 20.5");
        workout.setDescr("For time, partitioned any way:\n" +
                "40 muscle-ups\n" +
                "80-cal. row\n" +
                "120 wall-ball shots\n" +
                "\n" +
                "Men throw 20-lb. (9kg) ball to 10-ft. target\n" +
                "Women throw 14-lb. (6kg) ball to 9-ft. target\n" +
                "");
        workout.setCategory(OPEN);
        workout.setType(FOR_TIME);
        // 1200 seconds, 20 minutes, set without a cap written in the text.
        workout.setRestSeconds(1200);
        workouts.add(workout);


        // Girl WODs
        workout = new Workout();
        // Girls entries use ids 40–68 and follow the same block shape as the Open ones.
        workout.setId("40");
        workout.setName("MAGGIE");
        workout.setDescr("5 Rounds for Time\n" +
                "- 20 Handstand Push-Ups\n" +
                "- 40 Pull-Ups\n" +
                "- 60 Pistols (Alternating Legs)\n");
        // Each block in this group sets GIRLS.
        workout.setCategory(GIRLS);
        workout.setType(FOR_TIME);
        // 5 matches "5 Rounds" in the text.
        workout.setRoundCount(5);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("41");
        workout.setName("CANDY");
        workout.setDescr("5 Rounds for Time\n" +
                "- 20 Pull-Ups\n" +
                "- 40 Push-Ups\n" +
                "- 60 Air Squats");
        workout.setCategory(GIRLS);
        workout.setType(FOR_TIME);
        workout.setRoundCount(5);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("42");
        workout.setName("ANNIE");
        workout.setDescr("50-40-30-20-10 Reps For Time\n" +
                "- Double-Unders\n" +
                "- Sit-Ups");
        workout.setCategory(GIRLS);
        workout.setType(FOR_TIME);
        // 0 for the 50-40-30-20-10 ladder.
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("43");
        workout.setName("CINDY");
        workout.setDescr("AMRAP in 20 minutes\n" +
                "- 5 Pull-Ups\n" +
                "- 10 Push-Ups\n" +
                "- 15 Air Squats");
        workout.setCategory(GIRLS);
        workout.setType(AMRAP);
        // 1200 = 20 × 60, matching "AMRAP in 20 minutes".
        workout.setWorkSeconds(1200);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("44");
        workout.setName("HELEN");
        workout.setDescr("3 Rounds For Time\n" +
                "- 400 meter Run\n" +
                "- 21 Kettlebell Swings 55/36 lbs (24/16 kg)\n" +
                "- 12 Pull-Ups\n");
        workout.setCategory(GIRLS);
        workout.setType(FOR_TIME);
        // 3 matches "3 Rounds".
        workout.setRoundCount(3);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("45");
        workout.setName("ELIZABETH");
        workout.setDescr("21-15-9 Reps For Time\n" +
                "- Squat Cleans 135/95 lbs (62/43 kg)\n" +
                "- Ring Dips");
        workout.setCategory(GIRLS);
        workout.setType(FOR_TIME);
        // 0 for the 21-15-9 scheme.
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("46");
        workout.setName("GRACE");
        workout.setDescr("For Time\n" +
                "- 30 Clean-and-Jerks 135/95 lbs (62/43 kg)");
        workout.setCategory(GIRLS);
        // GRACE, ISABEL, KAREN, JACKIE and RUNNING JACKIE set neither a round count nor a work
        // time, so both come from a fresh Workout. On an existing row those values still overwrite
        // what was stored, because saveBenchmarks copies every listed field.
        workout.setType(FOR_TIME);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("47");
        workout.setName("FRAN");
        workout.setDescr("21-15-9 Reps For Time\n" +
                "- Thrusters 95/65 lbs (43/30 kg)\n" +
                "- Pull-Ups");
        workout.setCategory(GIRLS);
        workout.setType(FOR_TIME);
        // 0 for the 21-15-9 scheme, as in ELIZABETH.
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("48");
        workout.setName("ISABEL");
        workout.setDescr("For Time\n" +
                "- 30 Snatches 135/95 lbs (62/43 kg)");
        workout.setCategory(GIRLS);
        workout.setType(FOR_TIME);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("49");
        workout.setName("KAREN");
        // A single-line text with one embedded \n; the stored result is two lines, like the
        // multi-line blocks.
        workout.setDescr("For Time\n- 150 Wall Ball Shots 20/14 lbs (9/6 kg)");
        workout.setCategory(GIRLS);
        workout.setType(FOR_TIME);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("50");
        workout.setName("JACKIE");
        workout.setDescr("For Time\n" +
                "- 1,000 Meter Row\n" +
                "- 50 Thrusters 45/35 lbs (20/15 kg)\n" +
                "- 30 Pull-Ups");
        workout.setCategory(GIRLS);
        workout.setType(FOR_TIME);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("51");
        workout.setName("AMANDA");
        workout.setDescr("9-7-5 Reps For Time\n" +
                "- Muscle-Ups\n" +
                "- Snatches 135/95 lbs (62/43 kg)");
        workout.setCategory(GIRLS);
        workout.setType(FOR_TIME);
        // 0 for the 9-7-5 scheme.
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("52");
        workout.setName("DIANE");
        workout.setDescr("21-15-9 Reps For Time\n" +
                "- Deadlift 225/155 lbs (102/70 kg)\n" +
                "- Handstand Push-Ups");
        workout.setCategory(GIRLS);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("53");
        workout.setName("CHARLOTTE");
        workout.setDescr("21-15-9 Reps, For Time\n" +
                "- Overhead Squats 95/65 lbs (43/30 kg)\n" +
                "- Sumo Deadlift High pull 95/65 lbs (43/30 kg)");
        workout.setCategory(GIRLS);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("54");
        workout.setName("HEATHER");
        workout.setDescr("3 Rounds For Time\n" +
                "- 550 meter Row\n" +
                "- 12 Deadlifts 225/155 lbs (102/70 kg)\n" +
                "- 21 Rings Dips");
        workout.setCategory(GIRLS);
        workout.setType(FOR_TIME);
        // 3 matches "3 Rounds".
        workout.setRoundCount(3);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("55");
        workout.setName("BETTY");
        workout.setDescr("5 Rounds For Time\n" +
                "- 12 Push Press 135/95 lbs (62/43 kg)\n" +
                "- 20 Box Jumps");
        workout.setCategory(GIRLS);
        workout.setType(FOR_TIME);
        workout.setRoundCount(5);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("56");
        workout.setName("LOLA");
        workout.setDescr("5 Rounds For Time\n" +
                "- 30 Double Unders\n" +
                "- 20 Knees-to-Elbows\n" +
                "- 10 Handstand Push-Ups");
        workout.setCategory(GIRLS);
        workout.setType(FOR_TIME);
        workout.setRoundCount(5);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("57");
        workout.setName("CHRISTINE");
        workout.setDescr("3 Rounds for Time\n" +
                "- 500 meter Row\n" +
                "- 12 Deadlifts (Bodyweight)\n" +
                "- 21 Box Jumps");
        workout.setCategory(GIRLS);
        workout.setType(FOR_TIME);
        workout.setRoundCount(3);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("58");
        workout.setName("KARABEL");
        workout.setDescr("10 Rounds for Time\n" +
                "- 3 Power Snatches 135/95 lbs (62/43 kg)\n" +
                "- 15 Wall Ball Shots 20/14 lbs (9/6 kg)");
        workout.setCategory(GIRLS);
        workout.setType(FOR_TIME);
        // 10 matches "10 Rounds".
        workout.setRoundCount(10);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("59");
        workout.setName("RUNNING JACKIE");
        workout.setDescr("For Time\n" +
                "- 800 meter Run\n" +
                "- 50 Thrusters 45/35 lbs (20/15 kg)\n" +
                "- 30 Pull-Ups");
        workout.setCategory(GIRLS);
        workout.setType(FOR_TIME);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("60");
        workout.setName("NANCY");
        workout.setDescr("5 Rounds For Time\n" +
                "- 400 meter Run\n" +
                "- 15 Overhead Squats 95/65 lbs (43/30 kg)");
        workout.setCategory(GIRLS);
        workout.setType(FOR_TIME);
        workout.setRoundCount(5);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("61");
        workout.setName("LINDA");
        workout.setDescr("10-9-8-7-6-5-4-3-2-1 Reps, For Time\n" +
                "- Deadlift (1.5 bodyweight)\n" +
                "- Bench Press (bodyweight)\n" +
                "- Clean (3/4 bodyweight)");
        workout.setCategory(GIRLS);
        workout.setType(FOR_TIME);
        // 0 for the 10-down-to-1 ladder.
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("62");
        workout.setName("KELLY");
        workout.setDescr("5 Rounds For Time\n" +
                "- 400 meter Run\n" +
                "- 30 Box Jumps\n" +
                "- 30 Wall Ball Shots 20/14 lbs (9/6 kg)");
        workout.setCategory(GIRLS);
        workout.setType(FOR_TIME);
        workout.setRoundCount(5);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("63");
        workout.setName("LYNNE");
        workout.setDescr("5 Rounds for Max Reps\n" +
                "- Bench Press (bodyweight)\n" +
                "- Pull-Ups");
        workout.setCategory(GIRLS);
        workout.setType(FOR_TIME);
        // 5 matches the "5 Rounds" in the text's first line.
        workout.setRoundCount(5);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("64");
        workout.setName("ANGIE");
        workout.setDescr("For Time\n" +
                "- 100 Pull-Ups\n" +
                "- 100 Push-Ups\n" +
                "- 100 Sit-Ups\n" +
                "- 100 Air Squats");
        workout.setCategory(GIRLS);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("65");
        workout.setName("MARY");
        workout.setDescr("AMRAP in 20 minutes\n" +
                "- 5 Handstand Push-Ups\n" +
                "- 10 Pistols (alternating legs)\n" +
                "- 15 Pull-Ups");
        workout.setCategory(GIRLS);
        workout.setType(AMRAP);
        // 1200 = 20 × 60.
        workout.setWorkSeconds(1200);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("66");
        workout.setName("EVA");
        workout.setDescr("5 Rounds For Time\n" +
                "- 800 meter Run\n" +
                "- 30 Kettlebell Swings 72/55 lbs (32/24 kg)\n" +
                "- 30 Pull-Ups");
        workout.setCategory(GIRLS);
        workout.setType(FOR_TIME);
        workout.setRoundCount(5);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("67");
        workout.setName("NICOLE");
        workout.setDescr("AMRAP in 20 minutes\n" +
                "- 400 Meter Run\n" +
                "- Max Pull-Ups\n" +
                "\n" +
                "Score is total of unbroken Pull-Ups completed in all rounds");
        workout.setCategory(GIRLS);
        workout.setType(AMRAP);
        // 1200 = 20 × 60; the text's scoring rule lives only in the description.
        workout.setWorkSeconds(1200);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("68");
        workout.setName("CHELSEA");
        workout.setDescr("EMOM in 30 minutes\n" +
                "- 5 Pull-Ups\n" +
                "- 10 Push-Ups\n" +
                "- 15 Air Squats");
        workout.setCategory(GIRLS);
        // The Girls group's only EMOM: one-minute blocks repeated.
        workout.setType(EMOM);
        workout.setWorkSeconds(60);
        // 30 blocks × 60 seconds = 1800 seconds, the 30 minutes in "EMOM in 30 minutes".
        workout.setRoundCount(30);
        workouts.add(workout);


        // Hero Wods
        workout = new Workout();
        // Heroes entries use three id runs: 69–91, 109–129 and 165–171.
        workout.setId("69");
        workout.setName("MURPH");
        workout.setDescr("For Time\n" +
                "- 1 mile (1600m) Run\n" +
                "- 100 Pull-Ups\n" +
                "- 200 Push-Ups\n" +
                "- 300 Air Squats\n" +
                "- 1 mile (1600m) Run\n" +
                "All with a Weight Vest 20/14 lbs (9/6 kg)\n" +
                "\n" +
                "Partition the Pull-Ups, Push-Ups, and Squats as needed. Start and finish with a mile run.");
        // Each block in this group sets HEROES.
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        // No round count or time is set, so this entry stores the values of a new Workout.
        workouts.add(workout);

        workout = new Workout();
        workout.setId("70");
        workout.setName("DT");
        workout.setDescr("5 Rounds For Time\n" +
                "- 12 Deadlifts 155/105 lbs (70/48 kg)\n" +
                "- 9 Hang Power Cleans 155/105 lbs (70/48 kg)\n" +
                "- 6 Push Jerks 155/105 lbs (70/48 kg)");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        // 5 matches "5 Rounds".
        workout.setRoundCount(5);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("71");
        workout.setName("THE SEVEN");
        workout.setDescr("7 Rounds For Time\n" +
                "- 7 Handstand Push-Ups\n" +
                "- 7 Thrusters 135/95 lbs (62/43kg)\n" +
                "- 7 Knees-to-Elbows\n" +
                "- 7 Deadlifts 245/165 lbs (111/75 kg)\n" +
                "- 7 Burpees\n" +
                "- 7 Kettlebell Swings 72/55 lbs (32/24 kg)\n" +
                "- 7 Pull-Ups");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        // 7 matches "7 Rounds".
        workout.setRoundCount(7);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("72");
        workout.setName("ZEUS");
        workout.setDescr("3 Rounds For Time\n" +
                "- 30 Wall Ball Shots 20/14 lbs (9/6 kg)\n" +
                "- 30 Sumo Deadlift High-Pull 75/55 lbs (34/25 kg)\n" +
                "- 30 Box Jump\n" +
                "- 30 Push Presses 75/55 lbs (34/25 kg)\n" +
                "- 30 calorie Row\n" +
                "- 30 Push-Ups\n" +
                "- 10 Back Squat (Bodyweight)");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        // 3 matches "3 Rounds".
        workout.setRoundCount(3);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("73");
        workout.setName("NATE");
        workout.setDescr("AMRAP in 20 minutes\n" +
                "- 2 Muscle-Ups\n" +
                "- 4 Handstand Push-Ups\n" +
                "- 8 Kettlebell Swings 72/55 lbs (32/24 kg)");
        workout.setCategory(HEROES);
        workout.setType(AMRAP);
        // 1200 = 20 × 60.
        workout.setWorkSeconds(1200);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("74");
        workout.setName("FELIX THE CAT");
        workout.setDescr("6 Rounds for Time\n" +
                "- 9 Burpees\n" +
                "- 9 Box Jumps (24/20 in)\n" +
                "- 9 Pull-Ups\n" +
                "- 9 Thrusters (40/20 kg)\n" +
                "- 9 Toes-to-Bar\n" +
                "With a weight vest of 20/14 lbs (9/6 kg)");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        // 6 matches "6 Rounds".
        workout.setRoundCount(6);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("75");
        workout.setName("BRADSHAW");
        workout.setDescr("10 Rounds for Time\n" +
                "- 3 Handstand Push-Ups\n" +
                "- 6 Deadlift 225/155 lbs (102/70 kg)\n" +
                "- 12 Pull-Ups\n" +
                "- 24 Double-Unders");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        // 10 matches "10 Rounds".
        workout.setRoundCount(10);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("76");
        workout.setName("JENNY");
        workout.setDescr("AMRAP in 20 minutes\n" +
                "- 20 Overhead Squats 45/35 lb bar (20/15 kg)\n" +
                "- 20 Back Squats 45/35 lb bar (20/15 kg)\n" +
                "- 400 meter Run");
        workout.setCategory(HEROES);
        workout.setType(AMRAP);
        // 1200 = 20 × 60.
        workout.setWorkSeconds(1200);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("77");
        workout.setName("FASS FIT");
        workout.setDescr("3 Rounds for Time\n" +
                "- 10 Deadlifts 315/205 lbs (138/93 kg)\n" +
                "- 20 Pull-Ups\n" +
                "- 30 Kettlebell Snatches 53/35 lbs (24/16 kg)");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        workout.setRoundCount(3);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("78");
        workout.setName("MANION");
        workout.setDescr("7 Rounds For Time\n" +
                "- 400 meter Run\n" +
                "- 29 Back Squats 135/95 lbs (62/43 kg)\n" +
                "- Take the back squats from a rack.");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        // 7 matches "7 Rounds".
        workout.setRoundCount(7);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("79");
        workout.setName("LOREDO");
        workout.setDescr("6 Rounds For Time\n" +
                "- 24 Air Squats\n" +
                "- 24 Push-Ups\n" +
                "- 24 Walking Lunges\n" +
                "- 400 meter Run");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        workout.setRoundCount(6);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("80");
        workout.setName("MCGHEE");
        workout.setDescr("AMRAP in 30 minutes\n" +
                "- 5 Deadlifts 275/185 lbs (125/84 kg))\n" +
                "- 13 Push-Ups\n" +
                "- 9 Box Jumps");
        workout.setCategory(HEROES);
        workout.setType(AMRAP);
        // 1800 = 30 × 60, the 30 minutes in the text.
        workout.setWorkSeconds(1800);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("81");
        workout.setName("OMAR");
        workout.setDescr("For Time\n" +
                "- 10 Thrusters 95/65 lbs (43/30 kg)\n" +
                "- 15 Bar-Facing Burpees\n" +
                "- 20 Thrusters 95/65 lbs (43/30 kg)\n" +
                "- 25 Bar-Facing Burpees\n" +
                "- 30 Thrusters 95/65 lbs (43/30 kg)\n" +
                "- 35 Bar-Facing Burpees");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        // 0 because the text is a single ascending ladder of thrusters and burpees.
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("82");
        workout.setName("DANIEL");
        workout.setDescr("For Time\n" +
                "- 50 Pull-Ups\n" +
                "- 400 meter Run\n" +
                "- 21 Thrusters 95/65 lbs (43/30 kg)\n" +
                "- 800 meter Run\n" +
                "- 21 Thrusters 95/65 lbs (43/30 kg)\n" +
                "- 400 meter Run\n" +
                "- 50 Pull-Ups");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        // 0 because the text is one sequence run once.
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("83");
        workout.setName("KLEPTO");
        workout.setDescr("4 Rounds For Time\n" +
                "- 27 Box Jumps\n" +
                "- 20 Burpees\n" +
                "- 11 Squat Cleans 145/100 lbs (66/45 kg)");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        // 4 matches "4 Rounds".
        workout.setRoundCount(4);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("84");
        workout.setName("ROY");
        workout.setDescr("5 Rounds For Time\n" +
                "- 15 Deadlifts 225/155 lbs (102/70 kg)\n" +
                "- 20 Box Jumps\n" +
                "- 25 Pull-Ups");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        workout.setRoundCount(5);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("85");
        workout.setName("JUSTIN");
        workout.setDescr("30-20-10 Reps for Time\n" +
                "- Back Squats (bodyweight)\n" +
                "- Bench Presses (bodyweight)\n" +
                "- Strict Pull-Ups");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("86");
        workout.setName("DONNY");
        workout.setDescr("21-15-9-9-15-21 Reps, For Time\n" +
                "- Deadlifts 225/155 lbs (102/70 kg)\n" +
                "- Burpees");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        // 0 for the 21-15-9-9-15-21 ladder.
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("87");
        workout.setName("21 GUNS");
        workout.setDescr("AMRAP in 21 minutes\n" +
                "- 400 meter Run\n" +
                "- 21 Push-Ups\n" +
                "- 21 Box Jumps\n" +
                "- 15 Burpees\n" +
                "- 9 Pull-Ups");
        workout.setCategory(HEROES);
        workout.setType(AMRAP);
        // 1260 = 21 × 60, the 21 minutes in the text.
        workout.setWorkSeconds(1260);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("88");
        workout.setName("NED");
        workout.setDescr("7 Rounds For Time\n" +
                "- 11 Back Squats (bodyweight)\n" +
                "- 1,000 meter Row");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        workout.setRoundCount(7);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("89");
        workout.setName("JASON");
        workout.setDescr("For Time\n" +
                "- 100 Air Squats\n" +
                "- 5 Muscle-Ups\n" +
                "- 75 Air Squats\n" +
                "- 10 Muscle-Ups\n" +
                "- 50 Air Squats\n" +
                "- 15 Muscle-Ups\n" +
                "- 25 Air Squats\n" +
                "- 20 Muscle-Ups");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        // 0 because the air squats and muscle-ups form one ladder.
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("90");
        workout.setName("SHIP");
        workout.setDescr("9 Rounds For Time\n" +
                "- 7 Squat Clean 185/135 lbs (84/62 kg)\n" +
                "- 8 Burpee Box Jump");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        // 9 matches "9 Rounds".
        workout.setRoundCount(9);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("91");
        workout.setName("RYAN");
        workout.setDescr("5 Rounds For Time\n" +
                "- 7 Muscle-Ups\n" +
                "- 21 Target Burpees\n" +
                "Each Burpee terminates with a jump to touch a target 1 foot above max standing reach.");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        workout.setRoundCount(5);
        workouts.add(workout);

        workout = new Workout();
        // Id 109 starts the second Heroes run, after the Open ids 107 and 108.
        workout.setId("109");
        workout.setName("GERRY");
        workout.setDescr("AMRAP in 20 minutes\n" +
                "- 18 Wall Ball Shots 20/14 lbs (9/6 kg)\n" +
                "- 18 American Kettlebell Swings 55/35 lbs (24/16 kg)\n" +
                "- 7 Power Cleans 135/95 lbs (62/43 kg)\n" +
                "- 12 Burpees");
        workout.setCategory(HEROES);
        workout.setType(AMRAP);
        // 1200 = 20 × 60.
        workout.setWorkSeconds(1200);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("110");
        workout.setName("DRAGO");
        workout.setDescr("AMRAP in 15 minutes\n" +
                "- 150 Double-Unders\n" +
                "- 45 GHD Sit-Ups\n" +
                "- 60 Ball Slams 30/20 lbs (14/9 kg)\n" +
                "- 30 Hand Release Push-Ups\n" +
                "- 90 Thrusters 45/35 lbs (20/16 kg)\n" +
                "- 30 Russian Twists 30/20 lbs (14/9 kg)\n" +
                "- 15 Clean-and-Jerks 135/95 lbs (62/43 kg)\n" +
                "- 800 meter Run");
        workout.setCategory(HEROES);
        workout.setType(AMRAP);
        // 900 = 15 × 60.
        workout.setWorkSeconds(900);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("111");
        workout.setName("HARRIET");
        workout.setDescr("8 Rounds for Reps in 4 minutes\n" +
                "- 20 seconds of Mountain Climbers (2-count)\n" +
                "- 10 second Sprint\n" +
                "Tabata (20 second / 10 second intervals, for 8 rounds \u2013 with no rest between rounds). " +
                "Score is total number of mountain climbers completed. " +
                "For the 10-second Sprint the athlete should run in any direction (either around a track or back-and-forth " +
                "shuttle sprints) until it\u2019s time for the next round of Mountain Climbers. For each 20-second period of work " +
                "the athlete should drop in place and start the Mountain Climbers again.");
        workout.setCategory(HEROES);
        // This group's only TABATA entry; it sets a work time, a sequence index and a round count.
        workout.setType(TABATA);
        workout.setWorkSeconds(20);
        // The 20 and 10 passed here are the same pair as the 20-second/10-second intervals in the
        // text. 8 rounds of 20 + 10 seconds make 240 seconds, the 4 minutes in the first line.
        workout.setSequenceIndex(10);
        // 8 matches "8 Rounds" in the text.
        workout.setRoundCount(8);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("112");
        workout.setName("DRAKE");
        workout.setDescr("4 Rounds for Time\n" +
                "- 400 meter Run\n" +
                "- 30 Wall Ball Shots 20/14 lbs (9/6 kg)\n" +
                "- 5 Bar Muscle-Ups");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        workout.setRoundCount(4);
        // 4 matches "4 Rounds".
        workouts.add(workout);

        workout = new Workout();
        workout.setId("113");
        workout.setName("LUCK OF THE IRISH");
        workout.setDescr("5 Rounds for Time\n" +
                "- 17 Kettlebell Swings 53/35 lbs (24/16 kg)\n" +
                "- 17 Knees-to-Elbows\n" +
                "- 17 Sumo Deadlift High-Pulls 53/35 lbs (24/16 kg)\n" +
                "- 17 Goblet Squats 53/35 lbs (24/16 kg)");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        workout.setRoundCount(5);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("114");
        workout.setName("SONNY");
        workout.setDescr("3 Rounds for Time\n" +
                "- 400 meter Run\n" +
                "- 16 Wall Ball Shots 20/14 lbs (9/6 kg)\n" +
                "- 12 Push-Ups\n" +
                "- 14 Burpees");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        workout.setRoundCount(3);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("115");
        workout.setName("MARTIN BELL");
        workout.setDescr("For Time\n" +
                "- 2000 meter Row\n" +
                "- 100 Deadlifts (bodyweight)\n" +
                "- 50 Thrusters 95/65 lbs (43/30 kg)\n" +
                "- 1000 meter Row\n" +
                "- 100 Overhead-Touch Push-Ups\n" +
                "- 50 Pull-Ups\n" +
                "- 500 meter Row\n" +
                "- 100 AbMat Sit-Ups\n" +
                "- 100 Wall Ball Shots 20/14 lbs (9/6 kg)\n" +
                "\n" +
                "Overhead-touch push-ups require the athlete to perform a hand-release push-up (aka: press-up), " +
                "where when the chest is on the ground and hands are released from the floor, athlete must touch " +
                "both hands together behind the head. With hands back on the floor, push up with arms fully extended " +
                "and core tight to complete one rep");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        // No round count or time is set; the entry relies on the values of a new Workout.
        workouts.add(workout);

        workout = new Workout();
        workout.setId("116");
        workout.setName("POLAR BEAR, I SWEAR");
        workout.setDescr("5 Rounds for Time\n" +
                "- 5 Bear Complexes 135/95 lbs (62/43 kg))\n" +
                "- 30 ft Dumbbell Bear Walk - 2 x 30/20 lbs (14/9 kgs)\n" +
                "- 200 meter Run\n" +
                "\n" +
                "One \u201cBear Complex\u201d consists of 1 Power Clean, 1 Front Squat, 1 Push Press, 1 Back Squat, 1 Push Press.");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        workout.setRoundCount(5);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("117");
        workout.setName("ARMANDO");
        workout.setDescr("21-15-9-6-3 Reps for Time\n" +
                "- Power Cleans 165/115 lbs (75/52 kgs)\n" +
                "- Box Jumps (24/20 in)\n" +
                "- Pull-Ups");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        // 0 for the 21-15-9-6-3 ladder.
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("118");
        workout.setName("ELMSY");
        workout.setDescr("For Time\n" +
                "- 400 meter Run*\n" +
                "Then, 10 Rounds of:\n" +
                "- 10 Push-Ups\n" +
                "- 10 Kettlebell Swings 53/35 lbs (24/16 kg)\n" +
                "- 10 Box Jumps (24/20 in)\n" +
                "Then,\n" +
                "- 400 meter Run*\n" +
                "\n" +
                "-> Wear a Weight Vest on the Run (20/14 lb)");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        // 0 because the run, the 10 rounds and the second run form one sequence; the inner 10
        // rounds exist only in the text.
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("119");
        workout.setName("MARTIN LUTHER KING, JR");
        workout.setDescr("2 Rounds for Time\n" +
                "- 19 Wall Ball Shots 20/14 lbs (9/6 kg)\n" +
                "- 29 Strict Pull-Ups\n" +
                "- 39 calorie Row\n" +
                "- 19 Man Makers - 2 x 25/20 lbs (12/9 kg) dumbbells\n" +
                "- 68 Toes-Through-Rings\n");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        // 2 matches "2 Rounds".
        workout.setRoundCount(2);
        // 2040 seconds is 34 minutes (34 × 60).
        workout.setRestSeconds(2040);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("120");
        workout.setName("MLK DAY");
        workout.setDescr("For Time\n" +
                "- 63 Cleans 85/65 lbs (38/29 kg)\n" +
                "- 64 Wall Ball Shots 20/14 lbs (9/6 kg)\n" +
                "- 64 Pull-Ups\n" +
                "- 65 Kettlebell Swings 53/35 lbs (24/16 kg)\n" +
                "- 68 Front Squats 85/65 lbs (38/29 kg)");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("121");
        workout.setName("DALE");
        workout.setDescr("AMRAP in 20 minutes\n" +
                "- 400 meter Run\n" +
                "- 1 Rope Climb - 20 ft (6 meters)");
        workout.setCategory(HEROES);
        workout.setType(AMRAP);
        // 1200 = 20 × 60.
        workout.setWorkSeconds(1200);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("122");
        workout.setName("KYLE");
        workout.setDescr("4 Rounds for Time\n" +
                "- 7 Deadlifts 300/195 lbs (136/88 kg)\n" +
                "- 40 Pull-Ups\n" +
                "- 40 Ring Dips\n" +
                "- 40 Box Jumps (24/20 in)\n" +
                "- 40 Wall Ball Shots 20/14 lbs (9/6 kg)");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        workout.setRoundCount(4);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("123");
        workout.setName("GIFF");
        workout.setDescr("4 Rounds for Time\n" +
                "- 800 meter Run\n" +
                "- 24 Power Snatches 75/55 lbs (34/25 kg)\n" +
                "- 4 Bar Muscle-Ups\n" +
                "- 4 Turkish Get-Ups 54/35 lbs (24/16 kg) (alternating)");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        workout.setRoundCount(4);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("124");
        workout.setName("DEATH BY ASSAULT");
        workout.setDescr("EMOM For As Long As Possible\n" +
                "Ascending Assault Bike calories\n" +
                "- Start with 3 calories. Add 3 calories every minute until failure.");
        workout.setCategory(HEROES);
        // EMOM with a fixed block count, although the text runs for as long as possible.
        workout.setType(EMOM);
        workout.setWorkSeconds(60);
        // 20 blocks × 60 seconds = 1200 seconds, 20 minutes of one-minute blocks.
        workout.setRoundCount(20);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("125");
        workout.setName("BUBBA");
        workout.setDescr("AMRAP in 20 minutes\n" +
                "- 6 Dumbbell Man Makers 55/35 lbs (25/16 kg)\n" +
                "- 7 Box Step Ups 55/35 lbs (25/16 kg) dumbells\n" +
                "- Wear a weight vest 20/14 lbs (9/6 kg)\n" +
                "\n" +
                "Use one pair of dumbbells throughout. Box step ups should be performed while holding both dumbbells.");
        workout.setCategory(HEROES);
        workout.setType(AMRAP);
        workout.setWorkSeconds(1200);
        // 1200 = 20 × 60.
        workouts.add(workout);

        workout = new Workout();
        workout.setId("126");
        workout.setName("GAUCHO");
        workout.setDescr("- 60 Box Jumps\n" +
                "- 50 Deadlifts 115/70 lbs (50/32.5 kg)\n" +
                "- 40 V-Ups\n" +
                "- 30 Clean-and-Jerks 115/70 lbs (50/32.5 kg)\n" +
                "- 20 Burpees\n" +
                "- 10 Bar Muscle-Ups\n");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        // 1080 seconds, 18 minutes. No round count is set, so the entry keeps the value of a new
        // Workout.
        workout.setRestSeconds(1080);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("127");
        workout.setName("OZ");
        workout.setDescr("For Time\n" +
                "- 100 Squat Clean Thrusters 90/45 lbs (40/20 kg)");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("128");
        workout.setName("BEX");
        workout.setDescr("AMRAP in 35 minutes\n" +
                "- 50 Wall Ball Shots 20/14 lbs (9/6 kg)\n" +
                "- 40 Box Jumps (24/20 in)\n" +
                "- 30 Toes-to-Bars\n" +
                "- 20 Deadlifts 145/115 lbs (66/52 kg)\n" +
                "- 800 meter Run");
        workout.setCategory(HEROES);
        workout.setType(AMRAP);
        // 2100 = 35 × 60, matching "AMRAP in 35 minutes".
        workout.setWorkSeconds(2100);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("129");
        workout.setName("LUND");
        workout.setDescr("For Time\n" +
                "- 800 meter Run\n" +
                "- 12 Pull-Ups\n" +
                "- 24 Kettlebell Swings 54/35 lbs (24/16 kg)\n" +
                "- 48 Toes-to-Bars\n" +
                "- 96 Sit-Ups\n" +
                "- 48 Push-Ups\n" +
                "- 24 Deadlifts 225/185 lbs (102/84 kg)\n" +
                "- 12 Pull-Ups\n" +
                "- 800 meter Run");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        workouts.add(workout);

        workout = new Workout();
        // Id 165 starts the third Heroes run. 164 is used nowhere in this list.
        workout.setId("165");
        workout.setName("MORRISON");
        workout.setDescr("50-40-30-20-10 Reps For Time\n" +
                "- Wall Ball Shots 20/14 lbs (9/6 kg)\n" +
                "- Box Jumps (24/20 in)\n" +
                "- Kettlebell Swings 54/35 lbs (24/16 kg)");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("166");
        workout.setName("IRON RANGER");
        workout.setDescr("For Time\n" +
                "- 22 second Silence\n" +
                "- 94 Goblet Squats 72/55 lbs (32/24 kg)\n" +
                "- 94 Push-Ups\n" +
                "- 94 Sit-Ups\n" +
                "- 94 Russian Kettlebell Swings 72/55 lbs (32/24 kg)\n" +
                "- 22 Burpees\n" +
                "\n" +
                "The workout, as designed, starts at the 00:23 mark after the 22 seconds of silence.");
        // The 22 seconds of silence exist only in the text; no timing field is set for this entry.
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("167");
        workout.setName("GAZA");
        workout.setDescr("5 Rounds for Time\n" +
                "- 35 Kettlebell Swings 54/35 lbs (24/16 kg)\n" +
                "- 30 Push-Ups\n" +
                "- 25 Pull-Ups\n" +
                "- 20 Box Jumps (30/24 in)\n" +
                "- 1 mile (1600m) Run");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        // 5 matches "5 Rounds".
        workout.setRoundCount(5);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("168");
        workout.setName("ARTIE");
        workout.setDescr("AMRAP in 20 minutes\n" +
                "- 5 Pull-Ups\n" +
                "- 10 Push-Ups\n" +
                "- 15 Squats\n" +
                "- 5 Pull-Ups\n" +
                "- 10 Thrusters 95/65 lbs (43/30 kg)");
        workout.setCategory(HEROES);
        workout.setType(AMRAP);
        // 1200 = 20 × 60.
        workout.setWorkSeconds(1200);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("169");
        workout.setName("JAMIE");
        workout.setDescr("For Time\n" +
                "- 1000 meter Row\n" +
                "- 30 Pull-Ups\n" +
                "- 30 Thrusters (40/30 kg)\n" +
                "- 1000 meter Run");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("170");
        workout.setName("DANNY");
        workout.setDescr("AMRAP in 20 minutes\n" +
                "- 30 Box Jumps (24/20 in)\n" +
                "- 20 Push Press 115/75 lbs (52/34 kg)\n" +
                "- 30 Pull-Ups");
        workout.setCategory(HEROES);
        workout.setType(AMRAP);
        // 1200 = 20 × 60.
        workout.setWorkSeconds(1200);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("171");
        workout.setName("NICK");
        workout.setDescr("12 Rounds For Time\n" +
                "- 10 Dumbbell Hang Squat Clean 45/35 lbs (20/16 kg)\n" +
                "- 6 Handstand Push-Ups on Dumbbells");
        workout.setCategory(HEROES);
        workout.setType(FOR_TIME);
        // 12 matches "12 Rounds".
        workout.setRoundCount(12);
        workouts.add(workout);


        // Travel WODs
        workout = new Workout();
        // Ids 92–106 carry Travel WOD names counting down from 025 to 011, so the number in the
        // name and the id run in opposite directions.
        workout.setId("92");
        workout.setName("Travel WOD 025");
        workout.setDescr("3 rounds for time:\n" +
                "- Run 1/2 mile (800m)\n" +
                "- 50 air squats");
        // Each block in this group sets TRAVEL_WOD.
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        // 3 matches "3 rounds".
        workout.setRoundCount(3);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("93");
        workout.setName("Travel WOD 024");
        workout.setDescr("10 rounds for time:\n" +
                "- 10 push-ups\n" +
                "- 10 sit ups\n" +
                "- 10 squats");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        // 10 matches "10 rounds".
        workout.setRoundCount(10);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("94");
        workout.setName("Travel WOD 023");
        workout.setDescr("For time: 10 rounds of\n" +
                "- 10 Burpees\n" +
                "- 20 Pushups\n" +
                "- 30 Squats");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(10);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("95");
        workout.setName("Travel WOD 022");
        workout.setDescr("For time:\n" +
                "- 60 DU\n" +
                "- 50 Burpees\n" +
                "- 40 Box jump\n" +
                "- 30 pushups\n" +
                "- 20 pistols\n" +
                "- 10 HSPU\n" +
                "- 20 pistols\n" +
                "- 30 pushups\n" +
                "- 40 Box jump\n" +
                "- 50 Burpees\n" +
                "- 60 DU");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        // 0 because the text is one out-and-back ladder.
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("96");
        workout.setName("Travel WOD 021");
        workout.setDescr("For time:\n" +
                "- 200 squats");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("97");
        workout.setName("Travel WOD 020");
        workout.setDescr("3 rounds for time:\n" +
                "- Sprint 200m\n" +
                "- 25 push ups");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(3);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("98");
        workout.setName("Travel WOD 019");
        workout.setDescr("3 rounds for time:\n" +
                "- 10 Handstand push ups\n" +
                "- 200 m run");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(3);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("99");
        workout.setName("Travel WOD 018");
        workout.setDescr("8 rounds:\n" +
                "- 20 seconds of squats\n" +
                "- 10 seconds of rest\n" +
                "\n" +
                "Then 8 rounds\n" +
                "- 20 seconds of push-ups\n" +
                "- 10 seconds of rest");
        workout.setCategory(TRAVEL_WOD);
        // TABATA entry holding two halves of 8 rounds each.
        workout.setType(TABATA);
        // As in HARRIET, 10 and the 20 below are the same pair as the 20-second work and 10-second
        // rest in the text.
        workout.setSequenceIndex(10);
        workout.setWorkSeconds(20);
        // 16 = 8 rounds of squats + 8 rounds of push-ups.
        workout.setRoundCount(16);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("100");
        workout.setName("Travel WOD 017");
        workout.setDescr("5 rounds for time:\n" +
                "- 10m Handstand walk\n" +
                "- 60 Double unders\n" +
                "- 10 HSPU\n" +
                "- 20 Pistols\n");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(5);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("101");
        workout.setName("Travel WOD 016");
        workout.setDescr("21-15-9:\n" +
                "- Air squats\n" +
                "- Push-ups");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("102");
        workout.setName("Travel WOD 015");
        workout.setDescr("Run 8 x 400 m, 90 min rest in between");
        workout.setCategory(TRAVEL_WOD);
        // TABATA used for interval runs.
        workout.setType(TABATA);
        // 90 is the same figure as the rest stated in the text.
        workout.setSequenceIndex(90);
        // 240 seconds is four minutes (4 × 60).
        workout.setWorkSeconds(240);
        // 8 matches the 8 repeats of 400 m in the text.
        workout.setRoundCount(8);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("103");
        workout.setName("Travel WOD 014");
        workout.setDescr("- 100 burpees for time");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        // Neither a round count nor a time is set, unlike the other single-movement Travel
        // entries, which set 0.
        workouts.add(workout);

        workout = new Workout();
        workout.setId("104");
        workout.setName("Travel WOD 013");
        workout.setDescr("4 rounds:\n" +
                "- 5 handstand push-ups\n" +
                "- 400 m run");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(4);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("105");
        workout.setName("Travel WOD 012");
        workout.setDescr("10 rounds of:\n" +
                "- 10 handstand push-ups\n" +
                "- 30 Squats\n" +
                "- 15 Pushups\n" +
                "- 15 Situps");
        workout.setCategory(TRAVEL_WOD);
        // EMOM with one-minute blocks for a text written as rounds.
        workout.setType(EMOM);
        workout.setWorkSeconds(60);
        // 40 is the 10 rounds times the 4 movements listed (10 × 4), at 60 seconds per block: 2400
        // seconds, 40 minutes.
        workout.setRoundCount(40);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("106");
        workout.setName("Travel WOD 011");
        workout.setDescr("3 Rounds For Time\n" +
                "- 400m run\n" +
                "- 12 Burpees\n" +
                "- 21 Squats");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(3);
        workouts.add(workout);

        workout = new Workout();
        // Travel WOD 001–010 use ids 130–138, plus 172 for 004, so ids and name numbers follow
        // separate sequences.
        workout.setId("130");
        workout.setName("Travel WOD 001");
        workout.setDescr("3 Rounds For Time:\n" +
                "- Run 800m\n" +
                "- 50 Air Squats");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(3);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("131");
        workout.setName("Travel WOD 002");
        workout.setDescr("10 Rounds For Time:\n" +
                "- 10 Pushups\n" +
                "- 10 Sit ups\n" +
                "- 10 Squats");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(10);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("132");
        workout.setName("Travel WOD 003");
        workout.setDescr("5 Rounds For Time:\n" +
                "- Run 200m\n" +
                "- 10 Squats\n" +
                "- 10 Push Ups");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(5);
        workouts.add(workout);

        workout = new Workout();
        // Id 172 sits between 132 and 133 in name order; what matters is that it stays fixed for
        // this entry.
        workout.setId("172");
        workout.setName("Travel WOD 004");
        workout.setDescr("3 Rounds For Time:\n" +
                "- Run 200m\n" +
                "- 25 Pushups");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(3);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("133");
        workout.setName("Travel WOD 005");
        workout.setDescr("3 Rounds For Time:\n" +
                "- 10 Handstand Pushups\n" +
                "- Run 200m");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(3);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("134");
        workout.setName("Travel WOD 006");
        workout.setDescr("20 Rounds For Time:\n" +
                "- 5 Pushups\n" +
                "- 5 Squats\n" +
                "- 5 Situps");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(20);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("135");
        workout.setName("Travel WOD 007");
        workout.setDescr("10-9-8-7-6-5-4-3-2-1\n" +
                "- Sit-ups\n" +
                "- 100 meter sprint between each set");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("136");
        workout.setName("Travel WOD 008");
        workout.setDescr("21-15-9\n" +
                "- Sit-ups\n" +
                "- HSPU\n" +
                "- Air squats\n" +
                "- Pushups");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("137");
        workout.setName("Travel WOD 009");
        workout.setDescr("5 rounds for time:\n" +
                "- 100 Double unders\n" +
                "- 50 Air squats");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(5);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("138");
        workout.setName("Travel WOD 010");
        workout.setDescr("3 rounds for time:\n" +
                "- 400m Run\n" +
                "- 50 Double unders\n" +
                "- 50ft (15 meters) handstand walk");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(3);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("139");
        workout.setName("Travel WOD 026");
        workout.setDescr("E5MOM * 5\n" +
                "- 30 Burpees\n" +
                "- 30 Alternating lunges\n" +
                "- 50ft (15meters) handstand walk");
        workout.setCategory(TRAVEL_WOD);
        // EMOM block whose length is five minutes, matching the "E5MOM" in the text.
        workout.setType(EMOM);
        workout.setWorkSeconds(300);
        // 5 blocks × 300 seconds = 1500 seconds, 25 minutes.
        workout.setRoundCount(5);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("140");
        workout.setName("Travel WOD 027");
        workout.setDescr("EMOM * 5\n" +
                "- 15 Box jump\n" +
                "- 40 Double unders\n" +
                "- 14 Alternating pistols");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(EMOM);
        workout.setWorkSeconds(60);
        // 5 blocks × 60 seconds = 300 seconds, five one-minute blocks.
        workout.setRoundCount(5);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("141");
        workout.setName("Travel WOD 028");
        workout.setDescr("3 Rounds For Time:\n" +
                "- Run 800m\n" +
                "- 50 Air Squats");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(3);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("142");
        workout.setName("Travel WOD 029");
        workout.setDescr("10 Rounds For Time:\n" +
                "- 10 Pushups\n" +
                "- 10 Situps\n" +
                "- 10 Squats");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(10);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("143");
        workout.setName("Travel WOD 030");
        workout.setDescr("For Time:\n" +
                "- 100 Burpees");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("144");
        workout.setName("Travel WOD 031");
        workout.setDescr("10 Rounds For Time:\n" +
                "- 10 Pushups\n" +
                "- 10 Squats\n" +
                "- 10 Tuck Jumps");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(10);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("145");
        workout.setName("Travel WOD 032");
        workout.setDescr("5 Rounds For Time:\n" +
                "- Handstand 1 minute\n" +
                "- Hold bottom of the squat 1 minute");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(EMOM);
        // 120 seconds holds the two one-minute holds in the text. 5 × 120 = 600 seconds, 10
        // minutes.
        workout.setWorkSeconds(120);
        workout.setRoundCount(5);
        workouts.add(workout);

        workout = new Workout();
        // Same text and timing as the block with id 145; the two ids keep them as distinct rows.
        workout.setId("146");
        workout.setName("Travel WOD 033");
        workout.setDescr("5 Rounds For Time:\n" +
                "- Handstand 1 minute\n" +
                "- Hold bottom of the squat 1 minute");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(EMOM);
        workout.setWorkSeconds(120);
        workout.setRoundCount(5);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("147");
        workout.setName("Travel WOD 034");
        workout.setDescr("For Time:\n" +
                "- 100 Pushups");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("148");
        workout.setName("Travel WOD 035");
        workout.setDescr("10-9-8-7-6-5-4-3-2-1 Rep Rounds For Time:\n" +
                "- Burpees\n" +
                "- Situps");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("149");
        workout.setName("Travel WOD 036");
        workout.setDescr("3 Rounds:\n" +
                "- 50 Situps\n" +
                "- Run 400m");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(3);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("150");
        workout.setName("Travel WOD 037");
        workout.setDescr("10 Rounds For Time:\n" +
                "- 10 Walking Lunges\n" +
                "- 10 Pushups");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(10);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("151");
        workout.setName("Travel WOD 038");
        workout.setDescr("10 Rounds For Time:\n" +
                "- 10 Burpees\n" +
                "- Run 100m");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(10);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("152");
        workout.setName("Travel WOD 039");
        workout.setDescr("7 Rounds For Time:\n" +
                "- 7 Air Squats\n" +
                "- 7 Burpees");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(7);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("153");
        workout.setName("Travel WOD 040");
        workout.setDescr("For Time:\n" +
                "- Run 1 mile (1600m) -- do 10 Pushups every minute");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("154");
        workout.setName("Travel WOD 041");
        workout.setDescr("For Time:\n" +
                "- 100 Jumping Jacks\n" +
                "- 75 Air Squats\n" +
                "- 50 Pushups\n" +
                "- 25 Burpees");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("155");
        workout.setName("Travel WOD 042");
        workout.setDescr("5 Rounds For Time:\n" +
                "- 20 Jumping Jacks\n" +
                "- 20 Burpees\n" +
                "- 20 Air Squats");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(5);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("156");
        workout.setName("Travel WOD 043");
        workout.setDescr("For Time:\n" +
                "- 100 Push-ups\n" +
                "- 100 Sit-ups\n" +
                "- 100 Squats");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("157");
        workout.setName("Travel WOD 044");
        workout.setDescr("3 Rounds For Time:\n" +
                "- 30 Push-ups\n" +
                "- 40 Sit-ups\n" +
                "- 50 Squats");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(3);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("158");
        workout.setName("Travel WOD 045");
        workout.setDescr("AMRAP in 20 minutes:\n" +
                "- 5 Pushups\n" +
                "- 10 Situps\n" +
                "- 15 Squats");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(AMRAP);
        // 1200 = 20 × 60.
        workout.setWorkSeconds(1200);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("159");
        workout.setName("Travel WOD 046");
        workout.setDescr("21-15-9 Rep Rounds for Time:\n" +
                "- Walking Lunges (each leg)\n" +
                "- Handstand Push-ups");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("160");
        workout.setName("Travel WOD 047");
        workout.setDescr("3 Rounds for Time:\n" +
                "- Run 400m\n" +
                "- 50 Squats\n" +
                "- 25 Pushups");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(3);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("161");
        workout.setName("Travel WOD 048");
        workout.setDescr("For Time:\n" +
                "- Run 1000m\n" +
                "- 100 Air Squats\n" +
                "- 50 Pushups");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("162");
        workout.setName("Travel WOD 049");
        workout.setDescr("AMRAP in 20 minutes:\n" +
                "- 5 Handstand push-ups\n" +
                "- 10 Pistols");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(AMRAP);
        // 1200 = 20 × 60.
        workout.setWorkSeconds(1200);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("163");
        workout.setName("Travel WOD 050");
        workout.setDescr("50-40-30-20-10 Rep for Time:\n" +
                "- Situps\n" +
                "- Pushups");
        workout.setCategory(TRAVEL_WOD);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);



        // Benchmarks
        workout = new Workout();
        // Benchmark entries use ids 173–197. Distance and one-rep-max tests are stored as FOR_TIME
        // with round count 0 and no work time, the same shape as the rep-scheme entries.
        workout.setId("173");
        workout.setName("Row 500m");
        workout.setDescr("Row 500m for time");
        // Each block in this group sets BENCHMARK.
        workout.setCategory(BENCHMARK);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("174");
        workout.setName("Row 1k");
        workout.setDescr("Row 1000m for time");
        workout.setCategory(BENCHMARK);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("175");
        workout.setName("2k row");
        workout.setDescr("Row 2000m for time");
        workout.setCategory(BENCHMARK);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("176");
        workout.setName("5k row");
        workout.setDescr("Row 5000m for time");
        workout.setCategory(BENCHMARK);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("177");
        workout.setName("10k row");
        workout.setDescr("Row 10000m for time");
        workout.setCategory(BENCHMARK);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);


        workout = new Workout();
        workout.setId("178");
        workout.setName("400m sprint");
        workout.setDescr("Run 400m for time");
        workout.setCategory(BENCHMARK);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("179");
        workout.setName("800m sprint");
        workout.setDescr("Run 800m for time");
        workout.setCategory(BENCHMARK);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("180");
        workout.setName("Run 1 mile");
        workout.setDescr("Run 1600m (1 mile) for time");
        workout.setCategory(BENCHMARK);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("181");
        workout.setName("5k Run");
        workout.setDescr("Run 5000m for time");
        workout.setCategory(BENCHMARK);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("182");
        workout.setName("10k Run");
        workout.setDescr("Run 10000m for time");
        workout.setCategory(BENCHMARK);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        // One-rep-max tests share the FOR_TIME shape with the timed runs and rows; only the text
        // tells them apart.
        workout.setId("183");
        workout.setName("Back squat");
        workout.setDescr("Find your 1RM back squat");
        workout.setCategory(BENCHMARK);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("184");
        workout.setName("Front squat");
        workout.setDescr("Find your 1RM front squat");
        workout.setCategory(BENCHMARK);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("185");
        workout.setName("Deadlift");
        workout.setDescr("Find your 1RM deadlift");
        workout.setCategory(BENCHMARK);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("186");
        workout.setName("Push press");
        workout.setDescr("Find your 1RM push press");
        workout.setCategory(BENCHMARK);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("187");
        workout.setName("Max pullups");
        workout.setDescr("Max set of pullups unbroken");
        workout.setCategory(BENCHMARK);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("188");
        workout.setName("Max dips");
        workout.setDescr("Max set of dips unbroken");
        workout.setCategory(BENCHMARK);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("189");
        workout.setName("Squat clean");
        workout.setDescr("Find your 1RM clean");
        workout.setCategory(BENCHMARK);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("190");
        workout.setName("Power clean");
        workout.setDescr("Find your 1RM power clean");
        workout.setCategory(BENCHMARK);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("191");
        workout.setName("Snatch");
        workout.setDescr("Find your 1RM Snatch");
        workout.setCategory(BENCHMARK);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("192");
        workout.setName("Power snatch");
        workout.setDescr("Find your 1RM power Snatch");
        workout.setCategory(BENCHMARK);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("193");
        workout.setName("Fight Gone Bad");
        // The text's "6*5 = 30 min" is six one-minute stations repeated five times.
        workout.setDescr("EMOM * 5 (6*5 = 30 min)\n" +
                "- 1mn Max Wall-ball, 20 pound ball (9kg)\n" +
                "- 1mn Max power cleans, 75 pounds (35kg)\n" +
                "- 1mn Max Box Jump, 20\" box\n" +
                "- 1mn Max Push-press, 75 pounds (35kg)\n" +
                "- 1mn Max cal Row\n" +
                "- 1mn Rest\n" +
                "\n" +
                "Score is total number of reps");
        workout.setCategory(BENCHMARK);
        workout.setType(EMOM);
        workout.setWorkSeconds(60);
        // 30 blocks × 60 seconds = 1800 seconds, matching the 30 minutes in the text.
        workout.setRoundCount(30);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("194");
        workout.setName("Filthy 50");
        // Ten movements of 50 reps each, done once, hence round count 0 below.
        workout.setDescr("For time:\n" +
                "50 Box jump, 24 inch box\n" +
                "50 Jumping pull-ups\n" +
                "50 Kettlebell swings, 1 pood (16kg)\n" +
                "Walking Lunge, 50 steps\n" +
                "50 Knees to elbows\n" +
                "50 Push press, 45 pounds (20kg, empty bar)\n" +
                "50 Back extensions\n" +
                "50 Wall ball shots, 20 pound ball (9kg)\n" +
                "50 Burpees\n" +
                "50 Double unders");
        workout.setCategory(BENCHMARK);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("195");
        workout.setName("Clean and Jerk");
        workout.setDescr("Find your 1RM Clean and Jerk");
        workout.setCategory(BENCHMARK);
        workout.setType(FOR_TIME);
        workout.setRoundCount(0);
        workouts.add(workout);


        workout = new Workout();
        workout.setId("196");
        workout.setName("Cardio test 1");
        workout.setDescr("- 8 Burpees\n" +
                "- 10 Deadlifts 135 lbs (61 kg)\n" +
                "- 14 Cal row\n");
        workout.setCategory(BENCHMARK);
        workout.setType(AMRAP);
        // 1200 seconds, 20 minutes, set without a duration in the text.
        workout.setWorkSeconds(1200);
        workouts.add(workout);

        workout = new Workout();
        workout.setId("197");
        workout.setName("Cardio test 2");
        workout.setDescr("- 6 Toes to Bar\n" +
                "- 8 Burpees\n" +
                "- 10 Wallbals 20/14 lbs (9/6 kg)\n" +
                "- 12 Kb swings 54/35 lbs (24/16 kg)\n");
        workout.setCategory(BENCHMARK);
        workout.setType(AMRAP);
        // 960 = 16 × 60, 16 minutes, also not stated in the text.
        workout.setWorkSeconds(960);
        workouts.add(workout);

        // The whole list is handed over in one call. The transaction reads it later on another
        // thread, so it must stay unchanged from here on.
        saveBenchmarks(
            workouts,
            prefs,
            realm
        );
    }

    /**
     * Matches every workout by id inside one asynchronous Realm write, then marks the prefs so
     * updateBenchmarksIfNeeded skips later runs. Lookups, inserts and updates share a single
     * transaction: if the body throws, Realm cancels the write and only the error callback runs.
     * No row is ever deleted, so a row whose id has left the list stays as it was.
     */
    private void saveBenchmarks(List<Workout> workouts, WorkoutPrefs prefs, Realm realm) {
        // executeTransactionAsync returns at once and runs the body on a background thread with
        // its own Realm instance. Only transactionRealm may be used inside the body, not the realm
        // argument, because Realm instances are bound to the thread that opened them.
        realm.executeTransactionAsync(
            transactionRealm -> {
                // Visits entries in list order. Inside a write transaction, a row copied earlier
                // is visible to later queries, so if two entries ever shared an id, the later one
                // would update the row the earlier one inserted.
                for (Workout workout : workouts) {
                    // The query names the "id" field as a string, so renaming that field in
                    // Workout breaks the lookup at run time rather than at compile time. findFirst
                    // returns null when no row matches, which selects the insert branch.
                    Workout existing = transactionRealm.where(Workout.class).equalTo("id", workout.getId()).findFirst();

                    if (existing == null) {
                        // copyToRealm stores a managed copy. The unmanaged object in the list
                        // stays detached, so later changes to it would not reach the database.
                        transactionRealm.copyToRealm(workout);
                    } else {
                        // The existing row keeps its id and any field not written below. Every
                        // listed field is replaced from the seed on each run, so local changes to
                        // these fields on a seeded id are lost. Example: a retitled CINDY gets the
                        // seed name back at the next run.
                        existing.setName(workout.getNameText());
                        existing.setCategory(workout.getCategory());
                        existing.setType(workout.getType());
                        // Seed blocks that never called setRestSeconds still supply a value here,
                        // the one a new Workout starts with, and that value is written over the
                        // stored rest time. Round count and work seconds behave the same way.
                        existing.setRestSeconds(workout.getRestSeconds());
                        existing.setRoundCount(workout.getRoundCountValue());
                        existing.setWorkSeconds(workout.getWorkSeconds());
                        existing.setSequenceIndex(workout.getSequenceOrdinalValue());
                        // The seed blocks never set a timer sequence or the recordable flag, so
                        // the values copied here and two lines below come from a freshly
                        // constructed Workout.
                        existing.setTimerSequence(workout.getTimerSequence());
                        existing.setDescr(workout.getDescrValue());
                        existing.setSequenceIndex(workout.getSequenceOrdinalValue());
                        existing.setRecordable(workout.isRecordable());
                    }
                }

                // Reached only if every entry was processed without throwing. An earlier exception
                // skips this log and the two prefs writes, leaves the flag and the stamp as they
                // were, sends the error to Logger.error, and lets the next check run the seeding
                // again.
                Logger.info("Done updating the wods.");
                // Stamps the current time in milliseconds since the epoch. The <= test in
                // updateBenchmarksIfNeeded compares this against the export date, which is only
                // meaningful if both use the same unit. This write runs on the transaction's
                // background thread, before the commit completes.
                prefs.setClassicsWodsLastUpdate(new Date().getTime());
                // Setting the flag turns off the first half of the reseed test, so from now on
                // only the timestamp comparison can trigger another run.
                prefs.setClassicsWodsShown(true);
            },
            error -> Logger.error(error)
        );
    }
}
