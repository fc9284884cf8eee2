package com.pelralia.melmenex.bean; /*SKELETON*/ public class RecordList { public static class RecordPraise {} }
