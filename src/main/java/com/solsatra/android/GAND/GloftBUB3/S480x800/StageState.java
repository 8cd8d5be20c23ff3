/*
 * Mutable per-stage record with no methods: fields are read and written directly by other code,
 * and only the six fields at the end get explicit initial values.
 */
package com.solsatra.android.GAND.GloftBUB3.S480x800;

final class StageState {

    int leftBound;
    int rightBound;
    int tileCount;

    int rowSpeed;
    int columnSpeed;
    int gravity;
    int jumpForce;
    int maxSpeed;

    boolean hasShield;

    Actor[] sprites;

    short hitWidth;
    short hitHeight;
    Actor iconSprite;

    /**
     * These counters are shorts, so each holds only -32768 to 32767.
     */
    short ammo;
    short lives;
    short score;
    short bonus;

    int spawnDelay;
    int spawnRate;
    int spawnTimer;
    int spawnLimit;

    int clipLeft;
    int clipTop;
    int clipRight;
    int clipBottom;

    int nextWave;
    int waveSize;
    int enemyHealth;
    int enemyDamage;
    int bossHealth;
    int bossDelay;
    int bossFrame;
    int shotCount;
    boolean isBoss;

    int lootChance;
    short lootId;
    int dropX;
    int dropY;
    int dropType;
    boolean canBreak;
    int weaponLevel;

    /**
     * Actor2 instances come from a fixed pool of 700 and are reused after being freed, so a stored
     * reference can later point at a different spawn.
     */
    Actor2 primaryActor;
    Actor2 secondaryActor;
    Actor2[] actors;

    int[] pathPoints;
    int pathLength;
    boolean looping;
    int pathIndex;

    int pathStart;
    int pathEnd;

    int waitTime;

    int moveSpeed;

    int turnRate;

    int[] angleTable;

    boolean hasAngles;

    int aimX;
    int aimY;
    int fireDelay;
    int fireTimer;
    int fireCount;

    boolean alive;
    int deathTimer;

    int frozenCount;

    /**
     * Every field above starts at the Java default of 0, false or null.
     */
    int initialDelayValue = 0;
    int startLevel = 1;
    int baseScore = 1000;
    int bonusMultiplier = 0;
    int resetCounter = 0;
    boolean enabled = false;
}
