package com.pelralia.melmenex.bean; /*SKELETON*/ public class HistoryVoiceBean {  }
