package com.pelralia.melmenex.bean; /*SKELETON*/ public class OldUserBean { public static class RecordPraiseMap {} public static class UserPraiseLevelInfo {} }
