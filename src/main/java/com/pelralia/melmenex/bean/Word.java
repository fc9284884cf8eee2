package com.pelralia.melmenex.bean; /*SKELETON*/ public class Word { public static Word emptyWord(){return new Word();} }
